/*
 * Binds a list of related news items into rows that show title, formatted date, thumbnail and
 * favourite and share buttons. The adapter reads favourite and seen state from Options on each
 * bind and again on each favourite click, so a row reflects storage at that moment. Favourite
 * icons are injected at construction. Rows assume the hosting context is a DetailActivity, which
 * is cast for the snackbar and for row taps.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.ui.detail.DetailActivity

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

class RelatedListAdapter(
    private val list: List<NewsItemModel>,
    private val resourceList: ArrayList<Int>,
    var fontSize: Float) : RecyclerView.Adapter<RelatedListAdapter.ViewHolder>() {

    init {
        // Injection runs here, so favIcon and unFavIcon are filled before the first bind reads
        // them.
        App.favIconsComponent.inject(this)
    }

    @field:[Inject Named("fav")]
    @Singleton
    lateinit var favIcon: IconicsDrawable

    @field:[Inject Named("unFav")]
    @Singleton
    lateinit var unFavIcon: IconicsDrawable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_related, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int = list.size

    /**
     * Listeners capture the bind-time position. Every row needs a non-null record_id, since each
     * read uses !!.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The float overload takes sp. Changing fontSize only shows after the rows are bound
        // again.
        holder.tvTitle.setTextSize(fontSize)
        holder.tvTitle.text = list[position].title
        holder.tvDate.text = initDate(list[position].pdate)

        val recordId = list[position].record_id!!
        if (Options.containsInFavs(recordId)) holder.iivFav.setIcon(favIcon)
        else holder.iivFav.setIcon(unFavIcon)

        // resourceList must hold at least five colours. Seen rows use index 4 for both texts, and
        // unseen rows use 2 for the title and 3 for the date.
        if (Options.isSeen(recordId)) {
            holder.tvTitle.setTextColor(resourceList[4])
            holder.tvDate.setTextColor(resourceList[4])
        } else {
            holder.tvTitle.setTextColor(resourceList[2])
            holder.tvDate.setTextColor(resourceList[3])
        }

        holder.iivFav.setOnClickListener {
            val recordId = list[position].record_id!!
            // Favourite state is read again on click rather than taken from bind, so repeated taps
            // toggle against stored state.
            if (Options.containsInFavs(recordId)) {
                App.countEvent("news_unstar_from_list")
                holder.iivFav.setIcon(unFavIcon)
                Options.removeFromFavs(recordId)
            } else {
                App.countEvent("news_star_from_list")
                val favModel = FavModel(
                    list[position].record_id,
                    list[position].title,
                    list[position].pdate,
                    System.currentTimeMillis()
                )

                holder.iivFav.setIcon(favIcon)
                Options.putInFavs(favModel)

                // the hosting DetailActivity shows the confirmation
                (holder.context as DetailActivity).showSnackBar()
            }
        }

        // A failure to start the chooser is swallowed, so a tap never crashes the list.
        holder.iivShare.setOnClickListener {
            App.countEvent("news_share_from_list")
            try {
                holder.context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                Options.getShareText(
                                    list[position].record_id.toString(),
                                    list[position].title.toString()
                                )
                            ), "اشتراک مطلب"
                    )
                )
            } catch (ignored: Exception) {
            }
        }

        // Images are decoded at 200x200 with 8px rounded corners. RESOURCE caching stores that
        // transformed result. An OutOfMemoryError leaves the placeholder in place without failing
        // the bind.
        try {
            Glide.with(holder.context)
                .load(list[position].nvimg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .override(200, 200)
                .transform(RoundedCorners(8))
                .into(holder.iv)
        } catch (ignored: OutOfMemoryError) {
        }

        // Opens a fresh DetailActivity for the tapped item, then finishes the current one so
        // related-item hops don't stack screens.
        holder.base.setOnClickListener {
            holder.context.startActivity(
                Intent(holder.context, DetailActivity::class.java)
                    .putExtra("ID", list[position].record_id)
            )
            (holder.context as DetailActivity).finish()
        }
    }

    /**
     * Expects the 14-character digit layout traced here: "12345678901234" becomes
     * "1234/5678901234", "1234/56/78901234", "1234/56/78 - 901234", "1234/56/78 - 90:1234", and
     * finally "1234/56/78 - 90:12" after the last two digits are deleted. A null date gives "".
     */
    private fun initDate(date: String?): String {
        return date?.let {
            StringBuilder(it).insert(4, '/').insert(7, '/')
                .insert(10, " - ").insert(15, ':').delete(18, 20).toString()
        } ?: ""
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)
        val iv: ImageView = itemView.findViewById(R.id.iv_item_news)
        /**
         * Read from itemView on each access, so it is the context of the RecyclerView's host.
         */
        val context: Context get() = itemView.context
    }
}
