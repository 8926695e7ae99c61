/*
 * Carries a node with up to two Matches, its ids, tier and title, and flattens it into a Parcel
 * and back. writeToParcel and Creator.createFromParcel handle the seven properties in declaration
 * order, using the same 0/1 presence flag as Match for each non-string value. Nested matches are
 * written by Match.writeToParcel and read through Match.CREATOR. Any change to Match's layout
 * therefore shifts every field that follows them here.
 */
package ir.pridevia.app.football

import android.os.Parcel
import android.os.Parcelable

data class Node(
    val firstMatch: Match?,
    val id: Int?,
    val leafIndex: Int?,
    val secondMatch: Match?,
    val tier: Int?,
    val title: String?,
    val winnerId: Int?,
) : Parcelable {

    // Nullable non-string fields are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        firstMatch.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // Match writes its own presence flags inside this block, so a present firstMatch
                // can take many ints after the leading 1.
                it.writeToParcel(out, flags)
            }
        }
        id.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        leafIndex.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        secondMatch.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        tier.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        // title relies on writeString's own null handling, so it has no flag.
        out.writeString(title)
        winnerId.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            return Node(
                parcel.readInt().let { if (it == 0) null else Match.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else Match.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<Node?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Node> = Creator()
    }
}
