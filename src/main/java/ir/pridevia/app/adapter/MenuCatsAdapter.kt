/*
 * Shows the menu's news categories as name-and-icon rows. A tap records an event and moves the
 * main screen's pager to the page for that category. The rows come from a list read once from
 * Options when the adapter is built. The click handler requires the row's context to be a
 * MainActivity.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.MenuModel
import ir.pridevia.app.ui.main.MainActivity
import java.util.ArrayList

class MenuCatsAdapter : RecyclerView.Adapter<MenuCatsAdapter.ViewHolder>() {

    /**
     * Read once at construction, so the rows reflect the category list as it was when the adapter
     * was made.
     */
    private val list: ArrayList<MenuModel> = Options.getMenuCategoryList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_menuItem_name)
        val icon: TextView = itemView.findViewById(R.id.tv_menuItem_icon)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)

        val context: Context
            get() = itemView.context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_cat, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position].name
        // The string template turns the icon value into text via toString, so it can be set on a
        // TextView.
        holder.icon.text = "${list[position].fontIcon}"

        // For example, with getIrTabsSize() returning 12, row 0 opens page 7 and row 2 opens page
        // 5.
        holder.base.setOnClickListener {

            App.countEvent("menu_news_category_selected")
            // category tabs are laid out in reverse order before the last five fixed tabs
            (holder.context as MainActivity).setViewPagerCurrentItem(Options.getIrTabsSize() - 5 - position)
        }


    }

}
