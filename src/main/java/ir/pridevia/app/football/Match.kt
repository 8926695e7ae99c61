/*
 * Carries one match's nullable fields and flattens them into an Android Parcel and back.
 * writeToParcel writes the twelve properties in declaration order, and Creator.createFromParcel
 * reads them in that same order, so the two must change together. Nested HostGuestModel teams are
 * written by their own writeToParcel and read back through the parcelize creator. Node embeds this
 * layout by calling the same pair of methods.
 */
package ir.pridevia.app.football

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Match(
    val guest: HostGuestModel?,
    val hasEvents: Boolean?,
    val hasPenalty: Boolean?,
    val host: HostGuestModel?,
    val id: Int?,
    val isLive: Boolean?,
    val liveTime: String?,
    val sport: Int?,
    val sportId: Int?,
    val status: Int?,
    val time: String?,
    val scheduledStartTime: String?,
) : Parcelable {

    // Nullable non-string fields are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, guest = null writes just 0, while a present team writes 1 and then the
        // team's own fields, so the reader knows whether to consume them.
        guest.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        hasEvents.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // Booleans travel as ints, and the reader maps any nonzero value to true, so
                // hasEvents = false is written as 1, 0 and reads back as false.
                out.writeInt(if (it) 1 else 0)
            }
        }
        hasPenalty.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        host.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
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
        isLive.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        // Strings need no presence flag because Parcel.writeString records null itself.
        out.writeString(liveTime)
        sport.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        sportId.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        status.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(time)
        out.writeString(scheduledStartTime)
    }

    /**
     * Returns 0, meaning no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match {
            // Each argument pairs with one write above: a leading 0 yields null without reading
            // further, and any other flag reads the value that follows.
            return Match(
                parcel.readInt().let { if (it == 0) null else parcelableCreator<HostGuestModel>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<HostGuestModel>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Match> = Creator()
    }
}
