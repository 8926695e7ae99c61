/*
 * Shows a news item's comments as rows, followed by one footer row that drives paging, and lets
 * the reader reply to a comment through a dialog. Each comment row binds its nested replies to a
 * CommentsInnerAdapter, and the footer asks the DetailPresenter for the next page or a retry. The
 * caller updates isEnded and getCommentsFail and rebinds the footer, which reads those flags only
 * while it is being bound. One reply dialog is built on first use and then reused, and its send
 * listener is wired again on every opening so it targets the tapped comment.
 */
package ir.pridevia.app.adapter.comment

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.ui.detail.DetailPresenter

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class CommentsAdapter(
        val presenter: DetailPresenter,
        val list: ArrayList<CommentsModel>,
        var isEnded: Boolean,
        var getCommentsFail: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * LOADING is the single footer row and DEFAULT is a comment row.
     */
    enum class Types(val type: Int) {
        LOADING(0),
        DEFAULT(1)
    }

    /**
     * Created on the first reply tap and kept for the adapter's lifetime, so the typed name and
     * the checkbox state carry over between openings.
     */
    var dialogComment: Dialog? = null
    /**
     * Read once at construction, so a changed font option shows only in a newly created adapter.
     */
    var fontSize: Float = 14f

    init {
        fontSize = Options.getFontSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Types.DEFAULT.type) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
            DefaultViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_comment, parent, false)
            LoadingViewHolder(v)
        }
    }

    /**
     * The footer sits at index list.size, one past the last comment, so with an empty list the
     * only row is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) Types.LOADING.type
        else Types.DEFAULT.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == Types.DEFAULT.type) {
            holder as DefaultViewHolder
            holder.tvSenderName.setTextSize(fontSize)
            holder.tvMsg.setTextSize(fontSize)
            // An empty sender name is replaced with a fixed placeholder label.
            holder.tvSenderName.text = if (list[position].comment_name!!.isEmpty()) "بدون نام"
            else list[position].comment_name
            holder.tvDate.text = initDate(list[position].comment_date)
            holder.tvMsg.text = list[position].comment_message
            // Each bind replaces this listener, so it captures the position of the row it is bound
            // to.
            holder.tvReply.setOnClickListener {
                App.countEvent("news_send_comment_clicked")
                // On reuse only the message field is cleared, while the name field and the save
                // checkbox keep their contents. The send listener is set again so that
                // list[position].comment_id belongs to the row just tapped, not to the row that
                // first built the dialog.
                if (dialogComment != null) {
                    dialogComment!!
                            .findViewById<EditText>(R.id.et_comment_dialog_msg)
                            .setText("")
                    dialogComment!!
                            .findViewById<TextView>(R.id.tv_comment_dialog_send)
                            .setOnClickListener { _ ->
                                val name = dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_name).text.toString()
                                val msg = dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_msg).text.toString()
                                // An empty message only shows a toast and leaves the dialog open
                                // for editing.
                                if (msg.isEmpty())
                                    Toast.makeText(holder.context, "لطفا متن نظرتان را وارد کنید", Toast.LENGTH_LONG).show()
                                else {
                                    val animLoading = dialogComment!!.findViewById<MaterialProgressBar>(R.id.anim_dialog_comment_loading)
                                    setVisible(animLoading)
                                    dialogComment!!.findViewById<TextView>(R.id.tv_comment_dialog_send).isEnabled = false
                                    // The tapped comment's id is passed along with the reply.
                                    // Showing the spinner and disabling send before this call
                                    // stops a second tap from submitting again.
                                    presenter.addComment(
                                            name,
                                            msg,
                                            list[position].comment_id,
                                            true)
                                    // The name is stored only when the save box is ticked and the
                                    // name is not empty, so a blank entry never overwrites a
                                    // stored name.
                                    if (dialogComment!!.findViewById<CheckBox>(R.id.cb_comment_dialog_save).isChecked &&
                                            name.isNotEmpty()) Options.setUserName(name)
                                }
                            }
                    dialogComment!!.show()
                } else {
                    // The first tap builds the dialog without a title bar and pre-fills the name
                    // field with the stored user name.
                    dialogComment = Dialog(holder.context)
                    dialogComment!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogComment!!.setContentView(R.layout.dialog_send_comment)
                    val etName = dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_name)
                    val cbSave = dialogComment!!.findViewById<CheckBox>(R.id.cb_comment_dialog_save)
                    etName.append(Options.getUserName())
                    // Tapping the label text beside the checkbox also toggles the box.
                    dialogComment!!
                            .findViewById<TextView>(R.id.tv_comment_dialog_save)
                            .setOnClickListener { cbSave.toggle() }
                    dialogComment!!.findViewById<TextView>(R.id.tv_comment_dialog_cancel)
                            .setOnClickListener { dialogComment!!.dismiss() }
                    // This listener reads the name through etName, captured at creation, which is
                    // the same view the reuse branch looks up by id.
                    dialogComment!!
                            .findViewById<TextView>(R.id.tv_comment_dialog_send)
                            .setOnClickListener { _ ->
                                val name = etName.text.toString()
                                val msg = dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_msg).text.toString()
                                if (msg.isEmpty())
                                    Toast.makeText(holder.context, "لطفا متن نظرتان را وارد کنید", Toast.LENGTH_LONG).show()
                                else {
                                    val animLoading = dialogComment!!.findViewById<MaterialProgressBar>(R.id.anim_dialog_comment_loading)
                                    setVisible(animLoading)
                                    dialogComment!!.findViewById<TextView>(R.id.tv_comment_dialog_send).isEnabled = false
                                    presenter.addComment(
                                            name,
                                            msg,
                                            list[position].comment_id,
                                            true)
                                    if (cbSave.isChecked && name.isNotEmpty()) Options.setUserName(name)
                                }
                            }
                    dialogComment!!.show()
                }
            }
            // nested replies
            if (!list[position].childs.isNullOrEmpty()) {
                // The reply button label carries the reply count, so three children give a label
                // ending in "(3)".
                holder.tvReply.text = initReply(list[position].childs!!.size)
                holder.rvReplies.layoutManager =
                        LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false)
                // A fresh inner adapter is built on each bind for this row's children.
                holder.rvReplies.adapter = CommentsInnerAdapter(list[position].childs!!)
            } else {
                holder.tvReply.text = initReply(0)
                // Clearing the adapter drops replies that a recycled holder still shows for an
                // earlier comment.
                holder.rvReplies.adapter = null
            }
        } else {
            holder as LoadingViewHolder
            // A tap fades the text out and then shows the spinner, while the next page is
            // requested at once.
            holder.tvLoadMore.setOnClickListener {
                holder.tvLoadMore.animate().alpha(0f).setDuration(Options.animationDuration)
                        .withEndAction {
                            holder.tvLoadMore.visibility = View.GONE
                            setVisible(holder.animLoading)
                        }
                presenter.getComments(Options.lazyLoad_nextPage)
                App.countEvent("news_comments_load_more")
            }

            // If more pages remain, the load-more text shows. Once isEnded is true, both the text
            // and the spinner are hidden, which leaves an empty footer. After a failure the text
            // shows again as a retry.
            if (!getCommentsFail) {
                if (!isEnded) {
                    setVisible(holder.tvLoadMore)
                    setGone(holder.animLoading)
                } else {
                    setGone(holder.tvLoadMore)
                    setGone(holder.animLoading)
                }
            } else {
                App.countEvent("news_comments_get_list_failed")
                setGone(holder.animLoading)
                setVisible(holder.tvLoadMore)
                // This replaces the load-more listener set above, so after a failure a tap calls
                // getComments(lazyLoad_retry) instead of getComments(lazyLoad_nextPage).
                holder.tvLoadMore.setOnClickListener {
                    // Clearing the flag here means that a rebind before the caller reports another
                    // failure shows the normal footer, not the retry state.
                    getCommentsFail = false
                    setGone(holder.tvLoadMore)
                    setVisible(holder.animLoading)
                    presenter.getComments(Options.lazyLoad_retry)
                }
            }
        }
    }

    /**
     * One extra item for the footer row, which is always present.
     */
    override fun getItemCount() = list.size + 1

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Used for the dialog, the toasts and the replies' layout manager.
         */
        val context: Context
            get() = itemView.context

        val tvSenderName: TextView = itemView.findViewById(R.id.tv_itemComment_senderName)
        val tvDate: TextView = itemView.findViewById(R.id.tv_itemComment_date)
        val tvMsg: TextView = itemView.findViewById(R.id.tv_itemComment_msg)
        val rvReplies: RecyclerView = itemView.findViewById(R.id.rv_itemComment_replies)
        val tvReply: TextView = itemView.findViewById(R.id.tv_itemComment_reply)
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLoadMore: TextView = itemView.findViewById(R.id.tv_loading_loadMore)
        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_loading)
    }


    /**
     * Reformats a compact timestamp. If the positions are written YYYYMMDDhhmmss, the inserts
     * build (YYYY/MM/DD - hh:mmss, then delete(19, 21) drops the seconds and ')' closes it, giving
     * (YYYY/MM/DD - hh:mm). The indices assume exactly this 14-character layout.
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

    private fun initReply(size: Int): String {
        return "پاسخ ($size)"
    }

    /**
     * Fades the view to transparent and removes it from layout only after the fade ends, so the
     * animation stays visible.
     */
    private fun setGone(view: View) {
        view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
            view.visibility = View.GONE
            view.clearAnimation()
        }
    }

    /**
     * Alpha is reset to 0 first, so the fade-in starts from transparent even if the view was
     * already shown. Visibility is switched on when the animation starts.
     */
    private fun setVisible(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(Options.animationDuration).withStartAction { view.visibility = View.VISIBLE }.withEndAction {
            view.clearAnimation()
        }
    }
}
