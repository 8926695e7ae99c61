/*
 * Shows search results as a RecyclerView list with one extra loading row at the end, and uses that
 * row to ask the presenter for more results. Binding the loading row calls presenter.getNewsList
 * while isEnded and getNewListFail are both false, and hides the spinner once isEnded is true. If
 * getNewListFail is true, it shows a refresh icon, and tapping it clears the flag and asks again.
 * Result rows read and change favourite and seen state through Options. Adding a favourite shows
 * one Snackbar, which is built the first time and reused after that. The favourite icons are
 * injected in init, before any row can be bound.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.search.SearchActivity
import ir.pridevia.app.ui.search.SearchPresenter

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * isEnded and getNewListFail are public vars that outside code sets to control the footer.
 * resourceList is read at indices 2, 3 and 4 as text colours, so it must hold at least five
 * entries.
 */
class SearchListAdapter(private val list: ArrayList<NewsItemModel>, private val presenter: SearchPresenter, private val keyword: String,
                        private val serviceId: String, private val resourceList: ArrayList<Int>,
                        var isEnded: Boolean, var getNewListFail: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first favourite is added. showSnackBar builds it once and shows the same
     * instance on later calls.
     */
    private var favSnackbar: Snackbar? = null

    /**
     * Filled by App.favIconsComponent.inject in init, like unFavIcon below. Both are lateinit, so
     * injection must finish before onBindViewHolder runs.
     */
    @Inject
    @field:Named("fav")
    @Singleton
    lateinit var favIcon: IconicsDrawable

    @Inject
    @field:Named("unFav")
    @Singleton
    lateinit var unFavIcon: IconicsDrawable

    /**
     * View type codes. LOADING is used only for the position just past the last list item.
     */
    enum class Types(val type: Int) {
        DEFAULT(1),
        LOADING(2);
    }

    fun getList(): ArrayList<NewsItemModel> {
        return list
    }

    init {
        // Runs at construction, so both lateinit icons exist before the RecyclerView binds any
        // row.
        App.favIconsComponent.inject(this)
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)

        fun getContext(): Context {
            return itemView.context
        }
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iivRefresh: IconicsImageView = itemView.findViewById(R.id.iiv_item_loading)
        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.item_loading_progressbar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than the two known codes falls back to the loading layout.
        when (viewType) {
            Types.DEFAULT.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_news_related_search, parent, false)
                viewHolder = BaseViewHolder(view)
            }

            Types.LOADING.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items, positions 0–9 are DEFAULT and position 10 is LOADING.
        return if (position == list.size) Types.LOADING.type else Types.DEFAULT.type
    }

    override fun getItemCount(): Int {
        // The +1 is the footer row. An empty list still shows the loading row, and binding that
        // row starts a fetch.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Types.LOADING.type -> {
                holder as LoadingViewHolder
                // The request is made on every bind of the footer while not ended and not failed,
                // so each time the footer is rebound, another getNewsList call is made.
                if (!getNewListFail) {
                    if (!isEnded)
                        presenter.getNewsList(1, keyword, serviceId)
                    else
                        setGone(holder.animLoading)
                } else {
                    // Failure path: the spinner fades out and the refresh icon fades in. Nothing
                    // is fetched until the icon is tapped.
                    setGone(holder.animLoading)
                    setVisible(holder.iivRefresh)
                    holder.iivRefresh.setOnClickListener {
                        // The flag is cleared before the request, so the next bind of the footer
                        // follows the normal fetch path again.
                        getNewListFail = false
                        setGone(holder.iivRefresh)
                        setVisible(holder.animLoading)
                        presenter.getNewsList(2, keyword, serviceId)
                    }
                }
            }
            else -> {
                holder as BaseViewHolder
                holder.tvTitle.text = list[position].title
                holder.tvDate.text = initDate(list[position].pdate)
                // record_id is forced non-null with !!, so an item without an id throws
                // NullPointerException here.
                if (Options.containsInFavs(list[position].record_id!!))
                    holder.iivFav.setIcon(favIcon)
                else
                    holder.iivFav.setIcon(unFavIcon)
                // Seen items use resourceList[4] for both texts. Unseen items use index 2 for the
                // title and index 3 for the date.
                if (Options.isSeen(list[position].record_id!!)) {
                    holder.tvTitle.setTextColor(resourceList[4])
                    holder.tvDate.setTextColor(resourceList[4])
                } else {
                    holder.tvTitle.setTextColor(resourceList[2])
                    holder.tvDate.setTextColor(resourceList[3])
                }
                holder.iivFav.setOnClickListener {
                    // Favourite state is read again when the icon is clicked, not when the row is
                    // bound. The icon and Options are updated together, and the snackbar appears
                    // only when a favourite is added.
                    if (Options.containsInFavs(list[position].record_id!!)) {
                        App.countEvent("news_unstar_from_list")
                        holder.iivFav.setIcon(unFavIcon)
                        Options.removeFromFavs(list[position].record_id!!)
                    } else {
                        App.countEvent("news_star_from_list")
                        val model = FavModel(list[position].record_id, list[position].title, list[position].pdate, System.currentTimeMillis())
                        holder.iivFav.setIcon(favIcon)
                        Options.putInFavs(model)
                        showSnackBar(holder.getContext())
                    }
                }
                holder.iivShare.setOnClickListener {
                    App.countEvent("news_share_from_list")
                    // Any exception from starting the share chooser is caught and ignored, so the
                    // tap does nothing.
                    try {
                        holder.getContext().startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, Options.getShareText(list[position].record_id.toString(), list[position].title.toString())), "اشتراک مطلب"))
                    } catch (e: Exception) {
                    }
                }
                holder.base.setOnClickListener {
                    App.countEvent("news_search_result_opened")
                    // DetailActivity gets the record_id in the "ID" extra.
                    holder.getContext().startActivity(Intent(holder.getContext(), DetailActivity::class.java)
                            .putExtra("ID", list[position].record_id))
                }
            }
        }

    }

    // Turns a yyyyMMddHHmmss value into "yyyy/MM/dd - HH:mm"
    private fun initDate(date: String?): String {
        // Needs at least 14 characters, or an insert index goes past the end and throws. For
        // example, "12345678901234" becomes "1234/56/78 - 90:1234", and delete(18,20) then gives
        // "1234/56/78 - 90:12".
        return if (date == null) {
            ""
        } else {
            StringBuilder(date).insert(4, '/').insert(7, '/').insert(10, " - ").insert(15, ':').delete(18, 20).toString()
        }
    }

    private fun setGone(view: View) {
        // Fades alpha to 0 and sets GONE only when the animation ends, so the view keeps its space
        // until then.
        view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction { view.visibility = View.GONE }
    }

    private fun setVisible(view: View) {
        // Animates alpha to 1 but sets VISIBLE only at the end, so a GONE view appears only once
        // the animation finishes.
        view.animate().alpha(1f).setDuration(Options.animationDuration).withEndAction { view.visibility = View.VISIBLE }
    }

    private fun showSnackBar(context: Context) {
        if (favSnackbar != null) favSnackbar!!.show() else {
            // The context is cast to SearchActivity, so this needs a SearchActivity context that
            // contains cl_search_main.
            favSnackbar = Snackbar.make((context as SearchActivity).findViewById<View>(R.id.cl_search_main), "", Snackbar.LENGTH_LONG)
            val layout = favSnackbar!!.view as Snackbar.SnackbarLayout
            // Hides the default Snackbar text, removes padding and puts the inflated custom layout
            // at index 0, with its button hidden.
            layout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
            val snackView = LayoutInflater.from(context).inflate(R.layout.snackbar, null)
            snackView.findViewById<TextView>(R.id.button).visibility = View.GONE
            layout.setPadding(0, 0, 0, 0)
            layout.addView(snackView, 0)
            favSnackbar!!.show()
        }
    }
}
