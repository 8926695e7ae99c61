/*
 * Shows newspaper page images in a list, loading each URL with Glide while a progress bar is
 * visible. If a load fails, a broken-image icon is swapped in. A tap opens PhotoViewerActivity
 * with the full image list and the tapped page's index. Pages may be split between a left adapter
 * and a right adapter, so the right side offsets its index by the left side's size.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.ui.photoViewer.PhotoViewerActivity
import java.util.ArrayList
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * list holds this adapter's own URLs, and totalList holds the whole set passed to the viewer.
 * leftSize must be non-null when isLeft is false, since the click handler unwraps it in that case.
 */
class NewspaperAdapter(val list: ArrayList<String>,private val totalList: ArrayList<String>,private val isLeft:Boolean,private val leftSize: Int?) : RecyclerView.Adapter<NewspaperAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
        val iv: ImageView = itemView.findViewById(R.id.iv_newspaper)
        val failed: ImageView = itemView.findViewById(R.id.iv_newspaper_failed)
        val loading: MaterialProgressBar= itemView.findViewById(R.id.loading)

        val context: Context
            get() = itemView.context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_newspaper, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A recycled holder shows its loading and failed views again until the new load ends.
        holder.loading.visibility = View.VISIBLE
        holder.failed.visibility = View.VISIBLE
        Glide.with(holder.context).load(list[position]).listener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on to notify the target as usual. The failed view
            // stays visible with the broken icon loaded into it, while only the progress bar is
            // hidden.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                holder.loading.visibility = View.GONE
                Glide.with(holder.context).load(R.drawable.ic_broken).into(holder.failed)
                return false
            }

            // Hides both overlays so only the loaded image remains, then returns false so Glide
            // still sets the drawable on holder.iv.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                holder.loading.visibility = View.GONE
                holder.failed.visibility = View.GONE
                return false
            }

        }).into(holder.iv)

        holder.base.setOnClickListener {
            App.countEvent("pishkhan_newspaper_maximized")
            // POS is sent as a string. On the left side it is the row position; on the right it is
            // position plus leftSize. So with leftSize 4, the right adapter's row 2 sends "6".
            holder.context.startActivity(Intent(holder.context,PhotoViewerActivity::class.java).putExtra("IMAGES",totalList)
                    .putExtra("POS", if (isLeft) position.toString() else (position+leftSize!!).toString()))
        }
    }

}
