/*
 * Shows a fixed array of change-log strings in a RecyclerView, inflating a heading layout for
 * certain positions and a log-line layout for the rest.
 */
package ir.pridevia.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.R

class ChangeHistoryAdapter (private val logList: Array<String>) :
        RecyclerView.Adapter<ChangeHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        return if (viewType == 1) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_change_history_title, parent, false)
            ViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_change_log, parent, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return logList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = logList[position]
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The heading rows are fixed indexes into logList, so adding or reordering entries
            // needs this list changed to match. For example, position 9 gets the heading layout
            // and 10 the log layout. Both layouts must contain tv_item_change_history, because one
            // ViewHolder type looks it up.
            0, 2, 4, 9, 14, 19, 28, 33, 39 -> 1
            else -> 2
        }
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_item_change_history)

    }
}
