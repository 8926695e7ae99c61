/*
 * Builds the top slider's pages: each SliderModel becomes a page with its image, title and a tap
 * that opens DetailActivity for its record, and one native ad page may be placed among them. The
 * init block fixes hasAd, which getCount and instantiateItem both read to add the ad page and to
 * map pager positions back to list indexes. Each page view is its own key, so isViewFromObject
 * compares by equality and destroyItem removes it.
 */
package ir.pridevia.app.adapter.slider

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.SliderModel
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.main.MainActivity
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TopSliderAdapter(private val images:List<SliderModel>) : PagerAdapter() {
    /**
     * getCount and instantiateItem both read this, so they agree on the extra page only while it
     * keeps one value.
     */
    private var hasAd: Boolean = false


    init {
        // Config 12 decides once, at construction, whether an ad page is added; later changes to
        // the config do not change the page count. Fewer than four slides never reach slot 4.
        val adConfig = Options.getAdConfig(12)
        hasAd = adConfig != null && adConfig.active && images.size >= 4
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean { return view == `object` }

    /**
     * Example: six slides with the ad give seven pages, positions 0 to 6.
     */
    override fun getCount(): Int = images.size+if(hasAd)1 else 0

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { container.removeView(`object` as View) }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        // The native ad takes slot 4; slides after it shift back by one
        if(hasAd && position==4 ) {
            val imageLayout  = LayoutInflater.from(view.context).inflate(R.layout.row_hamsan_tapsell, view, false) as FrameLayout
           getAd(imageLayout )
            view.addView(imageLayout)
            return imageLayout
        }

        // Shadows the parameter so lookups and the click listener use the list index; with six
        // slides and an ad, positions 5 and 6 become indexes 4 and 5, while 0 to 3 are unchanged.
        var position = position
        if(hasAd && position>4){
            position--
        }


        val imageLayout   = LayoutInflater.from(view.context).inflate(R.layout.slide_top, view, false)
        val ivSlide = imageLayout!!.findViewById<ImageView>(R.id.iv_slide)
        val tvDescription = imageLayout.findViewById<TextView>(R.id.tv_main_sliderDescription)
        val ivFailed = imageLayout.findViewById<ImageView>(R.id.iv_slide_failed)
        val bar = imageLayout.findViewById<MaterialProgressBar>(R.id.progress_image)
        val ld  = Glide.with(view.context).load(images[position].img)
                .listener(object : RequestListener<Drawable> {

                    // Hides the spinner and loads the broken-image drawable into ivFailed;
                    // returning false keeps Glide's default failure handling for ivSlide.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                        bar.visibility = View.GONE
                        Glide.with(view.context).load(R.drawable.ic_broken).into(ivFailed)
                        return false
                    }

                    // On success the spinner and failure image are hidden, and false lets Glide
                    // set the drawable on ivSlide.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        bar.visibility = View.GONE
                        ivFailed.visibility = View.GONE
                        return false
                    }


                })
        ld.into(ivSlide)


        tvDescription.text = images[position].title
        // Sends the record id as a string extra named ID, then counts a SLIDE_CLICKED event; the
        // captured index is the shifted one, so it points at this slide.
        ivSlide.setOnClickListener { view.context.startActivity( Intent(view.context, DetailActivity::class.java).putExtra("ID", images[position].record_id.toString())) ; App.countEvent("SLIDE_CLICKED")}
        view.addView(imageLayout)
        return imageLayout
    }

    /**
     * The container's context must be a MainActivity, as every Tapsell call casts to it. The
     * holder wraps the inner layout before the request, the response shows the ad into it by
     * responseId, and exceptions from showing are caught and ignored, leaving the page as
     * inflated.
     */
    private fun getAd(adContainer: ViewGroup) {
        val holder=TapsellPlus.createAdHolder(adContainer.context as MainActivity,adContainer,R.layout.row_hamsan_tapsell_slide_inner)

        TapsellPlus.requestNativeAd(adContainer.context as MainActivity, adContainer.context.getString(R.string.tapsellHamsanSlider), object : AdRequestCallback() {

            override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                super.response(tapsellPlusAdModel)
                try {
                    TapsellPlus.showNativeAd(adContainer.context as MainActivity,tapsellPlusAdModel.responseId,holder,object : AdShowListener() {

                    })
                }catch (e:Exception){}
            }

        });
    }


}
