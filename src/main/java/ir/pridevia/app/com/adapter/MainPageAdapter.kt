/*
 * Shows each main business category as a tile with its name and a one-character icon on a coloured
 * circle. A tap is routed by the category's group: with no group it opens ComListActivity with the
 * category's id and name, and with a group it hands that group to MainActivity's sub-category
 * dialog.
 */
package ir.pridevia.app.com.adapter

import android.content.Intent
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
import ir.pridevia.app.com.mvp.list.ComListActivity
import ir.pridevia.app.data.model.ComCatsMainModel
import ir.pridevia.app.ui.main.MainActivity

import java.util.ArrayList

/**
 * The business tab's grid of main categories: one without sub-categories opens its list, one with
 * them opens MainActivity's sub-category dialog.
 */
class MainPageAdapter(val list: ArrayList<ComCatsMainModel>) :
    RecyclerView.Adapter<MainPageAdapter.ViewHolder>() {

    /**
     * The circle drawn behind each icon. It is created in onCreateViewHolder and recoloured with
     * the item's colour on every bind.
     */
    private lateinit var ovalShape: ShapeDrawable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.com_main_inner_item, parent, false)
        ovalShape = ShapeDrawable(OvalShape())
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = list[position].name
        // icon is a hex code point: "41" parses to 65 and shows as 'A', so the icon is a single
        // character in whatever font the view uses.
        holder.imageIcon.text = list[position].icon.toInt(16).toChar().toString()

        // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException on a
        // string it cannot read.
        ovalShape
                .paint
                .color = Color.parseColor(list[position].color)

        holder.imageIcon.background = ovalShape
        holder.imageIcon.setTextColor(Color.WHITE)
        holder.imageIcon.textSize = 20f

        holder.base.setOnClickListener {
            val context = it.context
            // The cast to MainActivity holds only when this list sits inside that activity.
            if (list[position].group == null)
                context.startActivity(Intent(context, ComListActivity::class.java)
                        .putExtra("ID", list[position].id).putExtra("NAME", list[position].name))
            else
                (context as MainActivity).showCatDialog(list[position].group!!)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.iranSansTextView)
        val imageIcon: TextView = itemView.findViewById(R.id.menuIcons)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }
}
