/*
 * Shows a category's child entries as selectable tabs. Tapping a tab marks it as selected, sets
 * the fragment title to the main category and child name joined by " > ", and asks the fragment
 * for that child's news sorted by MOST_NEWS.
 */
package ir.pridevia.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.IrCatsChildModel
import ir.pridevia.app.ui.mainFragment.FragmentView

class SubCatsAdapter(
    private val list: ArrayList<IrCatsChildModel>,
    private val fragmentView: FragmentView,
    private val mainCatName: String
) :
    RecyclerView.Adapter<SubCatsAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sub_tab, parent, false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvSubCatTitle.text = list[position].name
        holder.tvSubCatTitle.setOnClickListener {
            selectedPosition = position
            // A full rebind is needed because the old tab must lose its highlight and the new one
            // must gain it.
            notifyDataSetChanged()
            // For example, mainCatName "Sport" and a child named "Football" give the title "Sport
            // > Football".
            fragmentView.setTitle("$mainCatName > ${list[position].name}")
            // The first argument is true only for the tab at position 0.
            fragmentView.getNewsList(
                position == 0,
                Options.SortType.MOST_NEWS,
                list[position].id
            )
        }
        holder.tvSubCatTitle.isSelected = (position == selectedPosition)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSubCatTitle: TextView = itemView.findViewById(R.id.tv_sub_cat)
    }

}
