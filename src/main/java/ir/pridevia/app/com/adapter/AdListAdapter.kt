/*
 * Shows a list of ads followed by one extra footer row, and uses that footer to load more pages.
 * Ad rows show text, a tiered discount badge and an image loaded with Glide, and a tap opens one
 * of two detail screens. The footer asks the presenter for more data whenever it is bound, unless
 * isEnded or getListFail says otherwise. Those two public flags are the state that callers and the
 * adapter share: callers set them after a load, and the footer's retry button clears getListFail.
 * Callers should also append to list and notify the adapter so that new rows appear.
 */
package ir.pridevia.app.com.adapter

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

import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.com.mvp.detail.FreeAdActivity
import ir.pridevia.app.com.mvp.detail.SpecialAdActivity
import ir.pridevia.app.com.mvp.list.ComListPresenter

import java.util.ArrayList

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class AdListAdapter(private val mContext: Context,
                    val list: ArrayList<AdsListModel>,
                    private val presenter: ComListPresenter,
                    var isEnded: Boolean,
                    var getListFail : Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The footer is the single position equal to list.size, which getItemCount adds; it is type 0
     * and every ad is type 1. With 3 ads, positions 0 to 2 are ads and 3 is the footer.
     */
    override fun getItemViewType(position: Int)  =
        if (position == list.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val v = LayoutInflater.from(mContext).inflate(
                R.layout.item_magazine_loading,
                parent, false)
            LoadingViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.com_ads_item, parent, false)
            SpecialViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so even an empty list yields one row, and binding it
        // triggers a load.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as LoadingViewHolder
                // This runs on every bind of the footer, so each time it scrolls into view another
                // page is requested until a caller sets isEnded.
                if (!getListFail) {
                    if (!isEnded) {
                        presenter.getNewsList(1)
                    } else {
                        setGone(holder.animLoading)
                    }
                } else {
                    setGone(holder.animLoading)
                    setVisible(holder.iivRefresh)
                    // Clearing getListFail first means a later rebind of the footer loads again
                    // instead of showing the refresh icon.
                    holder.iivRefresh.setOnClickListener {
                        getListFail = false
                        setGone(holder.iivRefresh)
                        setVisible(holder.animLoading)
                        presenter.getNewsList(2)
                    }
                }
            }
            else -> {
                holder as SpecialViewHolder
                holder.tvTitle.text = list[position].title
                holder.tvAddress.text = list[position].address
                holder.tvPhone.text = list[position].phone


                // A discount of 0 hides the badge. Otherwise the tier is chosen by thresholds: 35
                // falls under 40 and gets badge2, and 60 or more gets badge4.
                if (list[position].discount != 0) {
                    holder.icDiscount.visibility = View.VISIBLE
                    holder.tvDiscount.visibility = View.VISIBLE


                    val disc =list[position].discount

                    holder.tvDiscount.text = disc.toString() + "%"
                    if (disc < 20) {
                        holder.icDiscount.setImageResource(R.drawable.com_badge1)
                    } else if (disc < 40) {
                        holder.icDiscount.setImageResource(R.drawable.com_badge2)
                    } else if (disc < 60) {
                        holder.icDiscount.setImageResource(R.drawable.com_badge3)
                    } else {
                        holder.icDiscount.setImageResource(R.drawable.com_badge4)
                    }

                } else {
                    holder.icDiscount.visibility = View.GONE
                    holder.tvDiscount.visibility = View.GONE
                }

                // An empty image string loads the placeholder drawable directly rather than a URL.
                Glide.with(mContext)
                    .load(if (list[position].image.isNotEmpty()) list[position].image else R.drawable.place_holder)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder).into(holder.image)

                // The same empty-image test as above picks the screen, so ads without an image
                // open FreeAdActivity. The lambda reads list at the position captured at bind
                // time.
                holder.base.setOnClickListener {
                    if (list[position].image.isEmpty()) {
                        mContext.startActivity(
                            Intent(mContext, FreeAdActivity::class.java)
                                .putExtra("ID", list[position].id)
                        )
                    } else {
                        mContext.startActivity(
                            Intent(mContext, SpecialAdActivity::class.java)
                                .putExtra("ID", list[position].id)
                        )
                    }
                }
            }
        }
    }

    /**
     * Fades alpha to 0, and visibility changes to GONE only when the animation ends.
     */
    private fun setGone(view: View) {
        view
            .animate()
            .alpha(0f)
            .setDuration(Options.animationDuration)
            .withEndAction {
                view.visibility = View.GONE
            }
    }

    /**
     * Animates alpha to 1, and visibility becomes VISIBLE only in the end action, after the
     * animation.
     */
    private fun setVisible(view: View) {
        view
            .animate()
            .alpha(1f)
            .setDuration(Options.animationDuration)
            .withEndAction {
                view.visibility = View.VISIBLE
            }
    }

    private inner class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.iranSansTextView2)
        val tvAddress: TextView = itemView.findViewById(R.id.iranSansTextView21)
        val tvPhone: TextView = itemView.findViewById(R.id.iranSansTextView22)

        val image: ImageView = itemView.findViewById(R.id.imageView2)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)

        val icDiscount: ImageView = itemView.findViewById(R.id.ic_discount)
        val tvDiscount: TextView = itemView.findViewById(R.id.iranSansTextView8)
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val animLoading : MaterialProgressBar = itemView.findViewById(R.id.anim_loading_magazine)
        val iivRefresh : ImageView = itemView.findViewById(R.id.iiv_refresh_magazine)
    }
}
