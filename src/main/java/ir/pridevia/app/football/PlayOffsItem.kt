/*
 * Play-off entry with key, nodes and title, made Parcelable by hand. writeToParcel emits a 0/1
 * presence flag before the key and before the nodes, then the node count and each node, then the
 * title; Creator reads them back in exactly that order, so both sides must change together.
 */
package ir.pridevia.app.football

import android.os.Parcel
import android.os.Parcelable

data class PlayOffsItem(
    val key: Int?,
    val nodes: List<Node>?,
    val title: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeInt cannot store null, so 0 marks a missing key and 1 comes before its value.
        if(key == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(key)
        }

        if (nodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nodes.size)
            nodes.forEach { it.writeToParcel(out,flags) }
        }
        out.writeString(title)
    }

    companion object{
        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<PlayOffsItem> {
        override fun createFromParcel(parcel: Parcel): PlayOffsItem {

            var key: Int?=null
            if (parcel.readInt() != 0){
                key = parcel.readInt()
            }
            var nodes: MutableList<Node>? = null
            if (parcel.readInt() != 0) {
                // The count written by writeToParcel sizes the list; for example, flag 1 then
                // count 2 reads two nodes, and an empty list arrives as count 0.
                val collectionSize = parcel.readInt()
                nodes = ArrayList(collectionSize)
                for (i in 0 until collectionSize) {
                    nodes += Node.CREATOR.createFromParcel(parcel)
                }
            }
            val title = parcel.readString()
            return PlayOffsItem(key,nodes,title)
        }

        override fun newArray(size: Int): Array<PlayOffsItem?> {
            return arrayOfNulls(size)
        }
    }
}
