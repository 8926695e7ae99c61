/*
 * Describes one category with display flags and optional child groups, and implements Parcelable
 * by hand. writeToParcel emits fields in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order. Each nullable Boolean and the group list is preceded by a presence
 * int. Children go through IrCatsChildModel's writeToParcel and CREATOR. The static CREATOR field
 * is what Parcelable lookup uses to rebuild instances.
 */
package ir.pridevia.app.data.model

import android.os.Parcel
import android.os.Parcelable

// For IR categories
class IrCatsMainModel(
    val id: String,
    val show: Boolean,
    val name: String,
    var icon: String?,
    val hasSlider: Boolean?,
    val hasCategorySelector: Boolean?,
    val hasCentralBanner: Boolean?,
    val group: ArrayList<IrCatsChildModel>?,
    val isKasbokar: Boolean,
    val isPishkhan: Boolean,
    val isFavs: Boolean,
    val isFootball : Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (show) 1 else 0)
        out.writeString(name)
        out.writeString(icon)
        // A nullable Boolean takes a presence int (0 means null) and then the value only when
        // present, so null writes just 0 and true writes 1, 1.
        if (hasSlider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasSlider) 1 else 0)
        }

        if (hasCategorySelector == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasCategorySelector) 1 else 0)
        }

        if (hasCentralBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasCentralBanner) 1 else 0)
        }

        // A null group writes a single 0; otherwise it writes 1, the size, then each child in list
        // order, so an empty list still differs from null.
        if (group == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(group.size)
            for (model in group) {
                model.writeToParcel(out, flags)
            }
        }
        // These four flags must stay last and in this order to match the final reads in
        // createFromParcel.
        out.writeInt(if (isKasbokar) 1 else 0)
        out.writeInt(if (isPishkhan) 1 else 0)
        out.writeInt(if (isFavs) 1 else 0)
        out.writeInt(if (isFootball) 1 else 0)
    }

    class Creator : Parcelable.Creator<IrCatsMainModel> {
        override fun createFromParcel(parcel: Parcel): IrCatsMainModel {
            // Reads must mirror writeToParcel step for step; id and name are asserted non-null, so
            // a null in either slot throws.
            val id = parcel.readString()!!
            val show = parcel.readInt() != 0
            val name = parcel.readString()!!
            val icon = parcel.readString()
            var hasSlider: Boolean? = null

            if (parcel.readInt() != 0) {
                hasSlider = parcel.readInt() != 0
            }

            var hasCategorySelector: Boolean? = null
            if (parcel.readInt() != 0) {
                hasCategorySelector = parcel.readInt() != 0
            }

            var hasCentralBanner: Boolean? = null
            if (parcel.readInt() != 0) {
                hasCentralBanner = parcel.readInt() != 0
            }

            var group: ArrayList<IrCatsChildModel>?

            if (parcel.readInt() == 0) {
                group = null
            } else {
                // The size read here bounds the loop, and each child consumes all of its own
                // fields before the next one starts.
                val size = parcel.readInt()
                group = ArrayList(size)
                for (i in 0..<size) {
                    group.add(IrCatsChildModel.CREATOR.createFromParcel(parcel))
                }
            }
            val kasbokar = parcel.readInt() != 0
            val pishkhan = parcel.readInt() != 0
            val favs = parcel.readInt() != 0
            val isFootball = parcel.readInt() != 0
            return IrCatsMainModel(
                id,
                show,
                name,
                icon,
                hasSlider,
                hasCategorySelector,
                hasCentralBanner,
                group,
                kasbokar,
                pishkhan,
                favs,
                isFootball
            )
        }

        override fun newArray(size: Int): Array<IrCatsMainModel?> {
            return arrayOfNulls<IrCatsMainModel>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IrCatsMainModel> = Creator()
    }
}
