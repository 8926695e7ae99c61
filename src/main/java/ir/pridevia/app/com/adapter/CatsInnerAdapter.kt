/*
 * Lists child categories with the same glyph-on-colored-circle rows as CatsAllAdapter. Tapping a
 * row always calls closeCatDialog on the host, whose exact class is compared to pick
 * AddAdActivity; any other host is cast to ComListActivity. Only the ComListActivity path rewrites
 * the label of the row at position 0 before passing it.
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
import ir.pridevia.app.data.model.ComCatsChildModel

import java.util.ArrayList

class CatsInnerAdapter(val context: Context, val list: ArrayList<ComCatsChildModel>) :
    RecyclerView.Adapter<CatsInnerAdapter.ViewHolder>() {

    /**
     * As in CatsAllAdapter, replaced on each bind, so every row keeps a drawable of its own color.
     */
    private lateinit var ovalShape: ShapeDrawable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.com_main_inner_item, parent, false)
        // This shape is discarded, because each bind creates a new one.
        ovalShape = ShapeDrawable(OvalShape())

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textView.text=list[position].name
        // Hex text becomes one character, as in CatsAllAdapter; invalid hex throws
        // NumberFormatException.
        holder.imageIcon.text=list[position].icon.toInt(16).toChar().toString()

        ovalShape = ShapeDrawable(OvalShape())
        ovalShape
                .paint
                .color = Color.parseColor(list[position].color)

        holder.imageIcon.background = ovalShape
        holder.imageIcon.setTextColor(Color.WHITE)
        holder.imageIcon.textSize=20f

        holder.base.setOnClickListener {
            if(context.javaClass==AddAdActivity::class.java)
                (context as AddAdActivity).closeCatDialog(list[position].id,list[position].name)
            else
                (context as ComListActivity).closeCatDialog(list[position].id,if(position == 0) if(list[position].name.length > 9) list[position].name.substring(9) else "سایر موضوعات" else list[position].name)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.iranSansTextView)
        val imageIcon: TextView = itemView.findViewById(R.id.menuIcons)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }

}
