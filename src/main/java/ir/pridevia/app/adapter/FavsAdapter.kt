/*
 * Lists saved favourites with the no-image news layout: each row shows the title and a reformatted
 * date, colors both by seen state, and offers unstar, share and open. Unstarring removes the id
 * from Options and from favList, reports the new size to the fragment, then rebinds every row.
 * Opening passes every record id and the tapped position to DetailActivity. resourceList is read
 * as a color table at indexes 2, 3 and 4.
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

import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.favorite.FragmentFavsView

/**
 * resourceList needs at least five entries, because onBindViewHolder reads indexes 2, 3 and 4.
 */
class FavsAdapter(private val fragmentView: FragmentFavsView, var favList: ArrayList<FavModel>,private val resourceList: ArrayList<Int>, private val fontSize: Float) : RecyclerView.Adapter<FavsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_no_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return favList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.textSize = fontSize
        holder.tvTitle.text = favList[position].title
        holder.tvDate.text = initDate(favList[position].pdate)
        holder.iivFav.setIcon(holder.favIcon)
        holder.ivSpecial.visibility = View.GONE
        // A favourite with a null record_id throws here.
        if (Options.isSeen(favList[position].record_id!!)) {
            holder.tvTitle.setTextColor(resourceList[4])
            holder.tvDate.setTextColor(resourceList[4])
        } else {
            holder.tvTitle.setTextColor(resourceList[2])
            holder.tvDate.setTextColor(resourceList[3])
        }
        // position is the value captured at bind time; after removeAt, notifyDataSetChanged
        // rebinds every row, so later clicks use updated indexes.
        holder.iivFav.setOnClickListener {
            App.countEvent("news_unstar_from_list")
            val recordId = favList[position].record_id!!
            Options.removeFromFavs(recordId)
            favList.removeAt(position)
            fragmentView.checkFavListSize(favList.size)
            notifyDataSetChanged()
        }
        holder.iivShare.setOnClickListener {
            App.countEvent("news_share_from_list")
            // Any exception from starting the chooser is caught and dropped, so a failed share
            // does nothing.
            try {
                holder.context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, Options.getShareText(favList[position].record_id.toString(), favList[position].title.toString())),
                        "اشتراک مطلب"))
            } catch (e: Exception) {
            }
        }
        holder.base.setOnClickListener {
            // Carries a null wherever a favourite has no record_id, keeping the indexes aligned
            // with position.
            val list = ArrayList<String?>()
            favList.forEach {
                list.add(it.record_id)
            }
            holder.context.startActivity(Intent(holder.context, DetailActivity::class.java)
                    .putStringArrayListExtra("IDS", list)
                    .putExtra("POS", position))
        }
    }

    /**
     * Inserts separators into a compact digit string. For example, "14020512143045" becomes
     * "1402/0512143045", then "1402/05/12143045", then "1402/05/12 - 143045", then "1402/05/12 -
     * 14:3045", and finally the last two digits are deleted to give "1402/05/12 - 14:30". Input
     * shorter than 12 characters throws.
     */
    private fun initDate(date: String?) : String {
        if (date == null) return ""
        return StringBuilder(date).insert(4, '/').insert(7, '/').insert(10, " - ").insert(15, ':').delete(18, 20).toString()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val ivSpecial: IconicsImageView = itemView.findViewById(R.id.iv_itemNews_special)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)

        val context: Context
            get() = itemView.context

        /**
         * A new drawable is built each time this is read, once per bind.
         */
        val favIcon: IconicsDrawable
            get() = IconicsDrawable(context)
                    .icon(GoogleMaterial.Icon.gmd_bookmark)
                    .color(ContextCompat.getColor(context, R.color.colorAccent))
                    .sizeDp(15)
    }
}
