/*
 * Lists dashboard items with an image, title and subtitle, and on a tap opens a screen chosen by
 * the item's type string. Every tap first passes an event name built from the item's name to
 * App.countEvent. Types "0" to "4" then start a newspaper, tabbed, photo viewer, iframe or detail
 * activity, with extras taken from the item. Type "5" moves the main pager, and any other type
 * starts nothing.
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
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.PishkhanModel
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.main.MainActivity
import ir.pridevia.app.ui.photoViewer.PhotoViewerActivity
import ir.pridevia.app.ui.pishkhan.PishkhanTabActivity
import ir.pridevia.app.ui.pishkhan.newspaper.NewsPaperActivity
import ir.pridevia.app.ui.pishkhan.simpleIframe.IframeActivity
import java.util.ArrayList
import kotlin.collections.arrayListOf

class PishkhanAdapter(private val list: ArrayList<PishkhanModel>) : RecyclerView.Adapter<PishkhanAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv_item_pishkhan)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_pishkhan_title)
        val tvSub: TextView = itemView.findViewById(R.id.tv_item_pishkhan_sub)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_pishkhan_base)

        val context: Context
            get() = itemView.context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pishkhan, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each rebind reloads the image through Glide into the same ImageView.
        Glide.with(holder.context).load(list[position].image).into(holder.iv)
        holder.tvTitle.text = list[position].title
        holder.tvSub.text = list[position].subtitle

        holder.base.setOnClickListener {
            // For example, an item named X records the event PISHKHAN_X.
            App.countEvent("PISHKHAN_${list[position].name}")
            // Matches the type as a string with no else branch, so an unknown type only records
            // the event. Type "2" wraps the link in a one-element list with POS "0", so the viewer
            // opens that single image, and the suffix is drawn anew on each tap. Type "5" casts
            // the context to MainActivity and goes to page getIrTabsSize() - 3, which is page 9
            // with 12 tabs.
            when (list[position].type) {
                "0" -> {
                    // NAME gets the subtitle here and for type "3", but the title for type "1".
                    holder.context.startActivity(
                        Intent(holder.context, NewsPaperActivity::class.java)
                            .putExtra("NAME", list[position].subtitle)
                            .putExtra("CLR", list[position].color).putExtra("ID", list[position].id)
                    )
                }
                "1" -> {
                    // The item's childes list is sent with putParcelableArrayListExtra, so its
                    // elements must be Parcelable.
                    holder.context.startActivity(
                        Intent(holder.context, PishkhanTabActivity::class.java)
                            .putExtra("NAME", list[position].title).putExtra("CLR", list[position].color)
                            .putParcelableArrayListExtra("URL", list[position].childes)
                    )
                }
                "2" -> {
                    // random suffix from 1 to 50 appended to the link
                    holder.context.startActivity(
                        Intent(
                            holder.context,
                            PhotoViewerActivity::class.java
                        ).putExtra("POS", "0").putExtra("IMAGES", arrayListOf(list[position].link + ((Math.random() * 50) + 1).toInt()))
                    )
                }
                "3" -> {
                    // Passes the item's link unchanged as URL, unlike type "2", which appends a
                    // random suffix.
                    holder.context.startActivity(
                        Intent(holder.context, IframeActivity::class.java)
                            .putExtra("NAME", list[position].subtitle)
                            .putExtra("URL", list[position].link).putExtra("CLR", list[position].color)
                    )
                }
                "4" -> {
                    holder.context.startActivity(
                        Intent(holder.context, DetailActivity::class.java)
                            .putExtra("ID", list[position].id)
                    )
                }
                "5" -> {
                    (holder.context as MainActivity).setViewPagerCurrentItem(Options.getIrTabsSize() - 3)
                }
            }
        }


    }

}
