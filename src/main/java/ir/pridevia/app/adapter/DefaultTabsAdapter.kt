/*
 * Lists menu categories as radio buttons for choosing the default tab, with an extra entry put
 * first. Row positions and stored tab positions convert through size − x − 4, where size is
 * getIrTabsSize(). The same formula works in both directions, so one click handler stores the
 * choice and rebinds the rows.
 */
package ir.pridevia.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.MenuModel

class DefaultTabsAdapter : RecyclerView.Adapter<DefaultTabsAdapter.ViewHolder>() {

    /**
     * Converts the stored tab position to a row; if getIrTabsSize() is 10, a stored 6 gives row 0
     * and a stored 5 gives row 1.
     */
    private var defaultPosition = Options.getIrTabsSize() - Options.getDefaultTabPosition() - 4
    private val catList = Options.getMenuCategoryList()

    init {
        // Row 0 is an added entry with null ids, placed ahead of the categories from Options.
        catList.add(0, MenuModel(null, null, "همه مطالب"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_set_default_tab, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return catList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.radio.text = catList[position].name
        holder.radio.setOnClickListener {
            val tabPosition = Options.getIrTabsSize() - position - 4
            App.countEvent("DEFAULT_TAB_SET_" + tabPosition)
            defaultPosition = position
            Options.setDefaultTabPosition(tabPosition)
            // Rebinding every row clears the old radio check, so only the row that now equals
            // defaultPosition is checked.
            notifyDataSetChanged()
        }
        // Set on each bind, because recycled views would otherwise keep the previous row's check
        // state.
        holder.radio.isChecked = position == defaultPosition
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radio: RadioButton = itemView.findViewById(R.id.radioButton)
    }
}
