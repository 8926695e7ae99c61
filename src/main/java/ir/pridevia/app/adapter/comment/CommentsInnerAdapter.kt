/*
 * Binds the nested replies of one comment as plain rows, with no reply button, paging footer or
 * further nesting. CommentsAdapter creates one instance for each comment row that has children.
 */
package ir.pridevia.app.adapter.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.comments.CommentsChildModel

class CommentsInnerAdapter(
        private val list: ArrayList<CommentsChildModel>
) : RecyclerView.Adapter<CommentsInnerAdapter.ViewHolder>() {

    /**
     * Read once at construction, so every reply row uses the font size that was current when its
     * parent row was bound.
     */
    var fontSize: Float = 14f

    init {
        fontSize = Options.getFontSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_comment_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvSenderName.setTextSize(fontSize)
        holder.tvMsg.setTextSize(fontSize)
        // An empty name shows the same placeholder label as the top-level comments.
        holder.tvSenderName.text = if (list[position].comment_name!!.isEmpty()) "بدون نام"
        else list[position].comment_name
        holder.tvDate.text = initDate(list[position].comment_date)
        holder.tvMsg.text = list[position].comment_message
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvSenderName: TextView = itemView.findViewById(R.id.tv_itemComment_senderName)
        val tvDate: TextView = itemView.findViewById(R.id.tv_itemComment_date)
        val tvMsg: TextView = itemView.findViewById(R.id.tv_itemComment_msg)
    }

    /**
     * Same reformatting as in CommentsAdapter: a compact YYYYMMDDhhmmss value becomes (YYYY/MM/DD
     * - hh:mm), with the seconds deleted.
     */
    private fun initDate(date: String): String {
        return StringBuilder(date)
                .insert(0, '(')
                .insert(5, '/')
                .insert(8, '/')
                .insert(11, " - ")
                .insert(16, ':')
                .delete(19, 21)
                .insert(19, ')')
                .toString()
    }
}
