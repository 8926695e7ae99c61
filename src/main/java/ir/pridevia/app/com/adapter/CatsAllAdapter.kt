/*
 * Lists top-level categories, each row drawing its icon glyph on a colored circle. A tap is routed
 * to the hosting activity, chosen by comparing its exact class. Categories without a group close
 * the picker; those with a group pass the whole list and the category id on so the host can show
 * children. The list is declared nullable, but getItemCount dereferences it with !!, so a null
 * list throws there.
 */
package ir.pridevia.app.com.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.R
import ir.pridevia.app.com.mvp.add_ad.AddAdActivity
import ir.pridevia.app.com.mvp.list.ComListActivity
import ir.pridevia.app.data.model.ComCatsMainModel

import java.util.ArrayList

class CatsAllAdapter(val mContext: Context, val list: ArrayList<ComCatsMainModel>?) :
    RecyclerView.Adapter<CatsAllAdapter.ViewHolder>() {

    /**
     * Replaced on each bind, so every row keeps a drawable of its own color.
     */
    private lateinit var ovalShape: ShapeDrawable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.com_main_inner_item, parent, false)
        // This shape is never drawn; onBindViewHolder replaces it before use.
        ovalShape = ShapeDrawable(OvalShape())
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text=list!![position].name

        // The icon field is hex text turned into one character: "41" parses to 65 and shows "A". A
        // non-hex value throws NumberFormatException during binding.
        holder.imageIcon.text=list[position].icon.toInt(16).toChar().toString()

        ovalShape = ShapeDrawable(OvalShape())
        ovalShape
                .paint
                .color = Color.parseColor(list[position].color)

        holder.imageIcon.background = ovalShape
        holder.imageIcon.setTextColor(Color.WHITE)
        holder.imageIcon.textSize=20f

        holder.base.setOnClickListener {
            // The host is found by comparing classes.
            // Any host other than these two activities fails the cast.
            // A category with no group closes the dialog; one with a group opens its subcategories.
            if(mContext.javaClass==AddAdActivity::class.java)
                // For AddAdActivity the name is also passed on, while the ComListActivity branch
                // below passes only the group, the list and the id.
                if(list[position].group==null)
                    (mContext as AddAdActivity).closeCatDialog(list[position].id, list[position].name)
                else
                    (mContext as AddAdActivity).showSubCatDialog(list[position].group!!,list,list[position].id,list[position].name)
            else {
                if(list[position].group==null)
                    (mContext as ComListActivity).closeCatDialog(list[position].id, list[position].name)
                else
                    (mContext as ComListActivity).resumeCatDialogFromList(
                        list[position].group!!,
                        list,
                        list[position].id
                    )
            }
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.iranSansTextView)
        val imageIcon: TextView = itemView.findViewById(R.id.menuIcons)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }
}
