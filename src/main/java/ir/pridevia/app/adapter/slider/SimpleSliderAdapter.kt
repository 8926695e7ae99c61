/*
 * Supplies ViewPager pages that each show one image loaded by Glide from a string in the list, in
 * a zoomable or plain slide layout chosen by the constructor flag. instantiateItem inflates the
 * page, starts the load and attaches it, and the page view itself is the key that isViewFromObject
 * matches and destroyItem removes.
 */
package ir.pridevia.app.adapter.slider

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ir.pridevia.app.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class SimpleSliderAdapter(private val images:List<String> , private val zoomable: Boolean) : PagerAdapter() {



    /**
     * Works because instantiateItem returns the inflated page view as its key, so key and view are
     * the same object.
     */
    override fun isViewFromObject(view: View, mObject: Any): Boolean = view == mObject


    override fun getCount(): Int = images.size


    override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
        container.removeView(mObject as View)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        // Inflated unattached so addView below adds it once; both layouts need progress_image,
        // iv_slide_failed and iv_slide for the lookups here and in the listener.
        val imageLayout = LayoutInflater.from(view.context)
            .inflate(if(zoomable) R.layout.slide_zoomable else R.layout.slide_simple, view, false)!!
        val builder  = Glide.with(view.context).load(images[position])
                .listener(object : RequestListener<Drawable> {
                    // Hides the spinner and puts the broken-image drawable into the separate
                    // failure view; returning false keeps Glide's default failure handling for
                    // iv_slide.
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {

                        imageLayout.findViewById<MaterialProgressBar>(R.id.progress_image).visibility =
                                View.GONE
                        Glide.with(view.context).load(R.drawable.ic_broken).into(imageLayout.findViewById<ImageView>(R.id.iv_slide_failed))
                        return false
                    }

                    // On success the spinner and failure view are both hidden, and false lets
                    // Glide set the drawable on iv_slide.
                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {

                        imageLayout.findViewById<MaterialProgressBar>(R.id.progress_image).visibility = View.GONE
                        imageLayout.findViewById<ImageView>(R.id.iv_slide_failed).visibility = View.GONE
                        return false
                    }
                })

        builder.into(imageLayout.findViewById(R.id.iv_slide))
        view.addView(imageLayout)
        return imageLayout
    }

}
