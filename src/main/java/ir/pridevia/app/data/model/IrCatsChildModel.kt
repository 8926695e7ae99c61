/*
 * A subcategory with an id and a name, written to and read from a Parcel by hand so it can be
 * passed in a Bundle.
 */
package ir.pridevia.app.data.model

import android.os.Parcel
import android.os.Parcelable

// For IR sub categories
class IrCatsChildModel(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<IrCatsChildModel> {
        override fun createFromParcel(parcel: Parcel): IrCatsChildModel {
            // Reads in the order writeToParcel writes, id then name; swapping either side swaps
            // the values.
            return IrCatsChildModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IrCatsChildModel?> {
            return arrayOfNulls<IrCatsChildModel>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IrCatsChildModel> = Creator()
    }
}
