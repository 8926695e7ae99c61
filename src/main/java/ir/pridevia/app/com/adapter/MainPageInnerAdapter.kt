/*
 * Lists one category's sub-categories inside MainActivity's dialog, and draws each one as
 * MainPageAdapter does: the name, plus a hex code point turned into a one-character icon on a
 * circle painted with the item's colour. A tap closes the dialog through the activity and starts
 * ComListActivity with the sub-category's id and a display name. The first row's name is trimmed
 * before it is sent.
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
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.ui.main.MainActivity

import java.util.ArrayList

/**
 * The sub-categories in MainActivity's category dialog; a tap closes the dialog and opens that
 * category's list. As in CatsInnerAdapter, position 0 is the "all of" entry.
 */
class MainPageInnerAdapter(val activity: MainActivity, private var list: ArrayList<ComCatsChildModel>) :
    RecyclerView.Adapter<MainPageInnerAdapter.ViewHolder>() {

    private lateinit var ovalShape: ShapeDrawable

    /**
     * Swaps in a new list without notifying, so the caller has to call notifyDataSetChanged for
     * the rows to follow.
     */
    fun setList(list: ArrayList<ComCatsChildModel>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.com_main_inner_item, parent, false)
        ovalShape = ShapeDrawable(OvalShape())
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = list[position].name
        holder.imageIcon.text = list[position].icon.toInt(16).toChar().toString()

        ovalShape
                .paint
                .color = Color.parseColor(list[position].color)

        holder.imageIcon.background = ovalShape
        holder.imageIcon.setTextColor(Color.WHITE)
        holder.imageIcon.textSize = 20f

        holder.base.setOnClickListener {
            activity.closeCatDialog()
            // For position 0 the first nine characters of the name are dropped, so a 14-character
            // name passes its last 5. A name of nine characters or fewer is sent as the fixed
            // fallback title instead. Every other row passes its name unchanged.
            activity.startActivity(Intent(activity, ComListActivity::class.java)
                    .putExtra("ID", list[position].id)
                    .putExtra("NAME", if (position == 0) if (list[position].name.length > 9) list[position].name.substring(9) else "سایر موضوعات" else list[position].name))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.iranSansTextView)
        val imageIcon: TextView = itemView.findViewById(R.id.menuIcons)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }
}
