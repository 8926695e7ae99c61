/*
 * Builds the fixed side-menu entries and binds each one to a row with a tinted FontAwesome icon
 * and a label. The eight entries are added in a set order in the init block. The click handler
 * picks its action by that same row position, so the two must change together. Each tap first
 * passes an event name to App.countEvent. It then moves the main pager, calls a MainActivity
 * method or starts another activity, so the row's context must be a MainActivity.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.MenuModel
import ir.pridevia.app.ui.BugReportActivity
import ir.pridevia.app.ui.main.MainActivity
import java.util.ArrayList

class MenuItemsAdapter : RecyclerView.Adapter<MenuItemsAdapter.ViewHolder>() {

    /**
     * Icon edge length in dp, passed to sizeDp for every row.
     */
    private val iconSize = 20
    private val menuList = arrayListOf<MenuModel>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_menuItem)
        val icon: IconicsImageView = itemView.findViewById(R.id.iiv_menuItem)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
        // Read once per holder. This works during construction because context is a getter over
        // itemView, not a stored field assigned later.
        val iconColor: Int = ContextCompat.getColor(context, R.color.gray_vasat)

        val context: Context
            get() = itemView.context
    }


    /**
     * The add order sets each entry's position, which the when block in onBindViewHolder uses to
     * choose the action. The second constructor argument is null for every entry here.
     */
    init {
        menuList.add(MenuModel(FontAwesome.Icon.faw_shopping_bag, null, "کسب و کارها"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_object_group, null, "پیشخوان"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_bookmark1, null, "نشان شده ها"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_clock1, null, "لیست تغییرات اپلیکیشن"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_star1, null, "نظر به برنامه"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_bug, null, "گزارش خطا"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_share_alt, null, "معرفی به دوستان"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_comment, null, "ارتباط با ما"))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = menuList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = menuList[position].name
        // The cast to IIcon holds for every entry, because each one is built from a
        // FontAwesome.Icon value.
        holder.icon.setIcon(
            IconicsDrawable(holder.context).icon(menuList[position].iivIcon as IIcon)
                .color(holder.iconColor).sizeDp(iconSize)
        )

        holder.base.setOnClickListener {
            // Positions 0 to 2 switch pager pages: 0 goes to the first page, 1 to the
            // second-to-last and 2 to the last. With 12 tabs they open pages 0, 10 and 11.
            // Positions 3 to 7 hand off to MainActivity methods or start BugReportActivity, and
            // any other position does nothing.
            when (position) {
                0 -> {
                    App.countEvent("menu_com_selected")
                    (holder.context as MainActivity).setViewPagerCurrentItem(0)
                }
                1 -> {
                    App.countEvent("menu_pishkhan_selected")
                    (holder.context as MainActivity).setViewPagerCurrentItem(Options.getIrTabsSize() - 2)
                }
                2 -> {
                    App.countEvent("menu_favs_selected")
                    (holder.context as MainActivity).setViewPagerCurrentItem(Options.getIrTabsSize() - 1)
                }
                3 -> {
                    App.countEvent("menu_change_logs_selected")
                    (holder.context as MainActivity).showChangeLogDialog(false)
                }
                4 -> {
                    App.countEvent("menu_rate_selected")
                    (holder.context as MainActivity).rateApp(true)
                }
                5 -> {
                    // Starts the activity through the MainActivity instance, with an explicit
                    // Intent naming BugReportActivity.
                    App.countEvent("menu_bug_reporter_selected")
                    (holder.context as MainActivity).startActivity(
                        Intent(
                            holder.context,
                            BugReportActivity::class.java
                        )
                    )
                }
                6 -> {
                    App.countEvent("menu_share_selected")
                    (holder.context as MainActivity).shareApp()
                }
                7 -> {
                    App.countEvent("menu_call_us_selected")
                    (holder.context as MainActivity).startCallUs()
                }
            }
        }


    }

}
