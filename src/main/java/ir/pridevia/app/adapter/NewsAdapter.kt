/*
 * Feeds a RecyclerView of news rows, with a slider at the top, native ad slots at fixed positions
 * and a loading footer at the bottom. getItemCount and getItemViewType define the row layout from
 * the size of the news list. getListPosition maps a news row's position back to an index into list
 * and idList, which stay parallel. Binding the footer asks FragmentPresenter for the next page,
 * and updateList appends a later page to both lists and notifies the inserted rows. The slider row
 * fetches its pages once through ApiClient; then resumeSlider schedules a timer task that posts
 * updateSlider to handler to advance the pager.
 */
package ir.pridevia.app.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.rd.PageIndicatorView
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.slider.SimpleSliderAdapter
import ir.pridevia.app.adapter.slider.TopSliderAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.model.SliderModel
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.main.MainActivity
import ir.pridevia.app.ui.mainFragment.FragmentPresenter
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * list and idList are read with the same index, so they must keep the same length and order; init
 * and updateList grow both together. resourceList is read by index: 0 and 1 are the backgrounds
 * for normal and special rows, 2 and 3 are the title and date colours, and 4 is the colour for
 * seen rows. isEnded and getNewListFail are read each time the footer binds.
 */
class NewsAdapter(
    val list: ArrayList<NewsItemModel>,
    private val idList: ArrayList<String>,
    private val presenter: FragmentPresenter,
    private val serviceId: String,
    private val catId: String?,
    private val isMainCat: Boolean,
    private val hasSlider: Boolean,
    private val sortType: Options.SortType,
    var isEnded: Boolean,
    var getNewListFail: Boolean = false,
    var fontSize: Float,
    private var url: String,
    private val resourceList: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant's type number is the view type id that getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    enum class Types constructor(val type: Int) {
        SLIDER(0),
        DEFAULT(1),
        PIC(2),
        LOADING(3),
        HAMSAN_TAPSELL(4),
        HAMSAN_TAPSELL_PIC(5),
        EMPTY(6)
    }

    /**
     * Built the first time a favourite is added from a MainActivity, then reused, so later stars
     * only show it again.
     */
    private var favSnackbar: Snackbar? = null
    /**
     * Set only after a slider response with a body. Once it is true, binding the slider row
     * returns at once and resumeSlider is allowed to run.
     */
    private var isSliderLoaded: Boolean = false
    private var sliderTask: TimerTask? = null
    /**
     * handler and updateSlider are both set in the slider response. The task in resumeSlider posts
     * updateSlider to handler.
     */
    private var handler: Handler? = null
    private var updateSlider: Runnable? = null

    /**
     * View types for the two kinds of ad slot, or null when Options.getAdConfig reports config 1
     * or 11 as inactive. A null type turns the slot into an EMPTY row instead of removing it, so
     * the position arithmetic does not change.
     */
    private var hamsanType: Int? = null
    private var hamsanPicType: Int? = null

    /**
     * Written by both ad holder kinds, so it holds the id of whichever native ad response arrived
     * last.
     */
    var tapsellHamsanResponseId: String? = null

    @JvmField
    var currentSliderPos = 0

    /**
     * Filled by App.favIconsComponent.inject at the end of init, so both icons are in place before
     * any row binds.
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
     * True when init put App.specialNews at index 0. That row then gets the special background,
     * the raw date and no favourite button.
     */
    private var hasSpecialNews: Boolean = false


    /**
     * DEFAULT rows use the image layout only when Options.isShowImages() is true at creation time,
     * and onBindViewHolder checks the same flag before casting to DefaultViewHolder. Both ad kinds
     * inflate the same outer layout and differ only in the inner layout that bind passes to
     * TapsellPlus. Unknown types fall back to a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Types.SLIDER.type ->
                SliderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_slider_container,
                        parent, false
                    )
                )

            Types.DEFAULT.type -> {
                if (Options.isShowImages())
                    DefaultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))
                else
                    BaseViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_news_no_image, parent, false)
                    )
            }

            Types.LOADING.type ->
                LoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )

            Types.HAMSAN_TAPSELL.type ->
                HamsanTapsellViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_hamsan_tapsell, parent, false)
                )
            Types.HAMSAN_TAPSELL_PIC.type ->
                HamsanTapsellPicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_hamsan_tapsell, parent, false)
                )
            Types.EMPTY.type ->
                EmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_empty, parent, false)
                )
            Types.PIC.type ->
                PicsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_news_pic, parent, false)
                )
            else ->
                LoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )
        }
    }

    /**
     * This block sits below the property declarations, so their initializers cannot undo it. If it
     * were moved above them, hamsanType and hasSpecialNews would be reset to null and false.
     */
    init {

        var adConfig = Options.getAdConfig(1)
        hamsanType = if (adConfig?.active == true) Types.HAMSAN_TAPSELL.type else null
        adConfig = Options.getAdConfig(11)
        hamsanPicType = if (adConfig?.active == true) Types.HAMSAN_TAPSELL_PIC.type else null

        currentSliderPos = -1

        // The special item is prepended to both lists so ids stay aligned with news items. These
        // are the caller's own ArrayList objects, so the caller sees the extra first item too.
        if (App.specialNews != null) {
            list.add(0, App.specialNews!!)
            idList.add(
                0, App.specialNews!!.record_id!!
            )
            hasSpecialNews = true
        }

        App.favIconsComponent.inject(this)
    }

    /**
     * Row layout: 0 is the slider, the last row is the footer, and ad slots sit at 4, 9, 14 and
     * then every tenth position (24, 34, ...). The footer test comes first, so a short list whose
     * footer lands on 4 or 9 still gets a footer. Every position not matched is a news row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> Types.SLIDER.type
            position == itemCount - 1 -> Types.LOADING.type
            position == 4 -> if (hamsanPicType != null) Types.HAMSAN_TAPSELL_PIC.type else Types.EMPTY.type
            position == 9 -> if (hamsanType != null) Types.HAMSAN_TAPSELL.type else Types.EMPTY.type
            position == 14 -> if (hamsanPicType != null) Types.HAMSAN_TAPSELL_PIC.type else Types.EMPTY.type
            (position - 14) % 10 == 0 -> if (hamsanType != null) Types.HAMSAN_TAPSELL.type else Types.EMPTY.type
            else -> Types.DEFAULT.type
        }
    }

    /**
     * The two extra rows are the slider and the footer. Example: 8 news items give 8 + 2 ad slots
     * + 2 = 12 rows.
     */
    override fun getItemCount(): Int {
        return list.size + getAdCount(list.size) + 2
    }

    /**
     * Counts the ad slots for listSize items, with gaps of 3, 4, 4 and then 9 items between slots.
     * A slot is counted once at least one item follows it. Example: 12 items give (12 - 11) / 10 +
     * 3 = 3, which places item 11 at position 15, after the slot at 14. 20 items still give 3, and
     * 21 give 4.
     */
    private fun getAdCount(listSize: Int): Int =
        when {
            listSize < 4 -> 0
            listSize < 4 + 4 -> 1
            listSize < 4 + 4 + 4 -> 2
            else -> (listSize - 4 - 4 - 3) / 10 + 3
        }

    /**
     * Non-news types are handled first and return. Everything after the EMPTY branch binds a news
     * row, whose holder is a BaseViewHolder or one of its subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == Types.SLIDER.type) {
            // Once loaded, the slider is not fetched again when its row rebinds.
            if (isSliderLoaded)
                return
            val sliderViewHolder = holder as SliderViewHolder
            if (isMainCat && hasSlider) {
                getSliders(sliderViewHolder)
                return
            }
            // Tabs that are not the main category, or that have no slider, hide the row's spinner
            // and pager.
            sliderViewHolder.animLoading.visibility = View.GONE
            sliderViewHolder.vpSlider.visibility = View.GONE
            return
        } else if (holder.itemViewType == Types.LOADING.type) {
            val loadingViewHolder = holder as LoadingViewHolder
            // Binding the footer asks the presenter for the next page unless the list has ended.
            // After a failed fetch, it shows a refresh icon instead.
            if (!getNewListFail) {
                if (!isEnded) {
                    presenter.getNewsListPTM(isMainCat, Options.lazyLoad_nextPage, sortType, catId)
                } else {
                    setGone(loadingViewHolder.animLoading)
                }
                return
            }
            setGone(loadingViewHolder.animLoading)
            setVisible(loadingViewHolder.iivRefresh)
            // Clicking refresh clears the failure flag, swaps the icon for the spinner and asks
            // again with lazyLoad_retry instead of lazyLoad_nextPage.
            loadingViewHolder.iivRefresh.setOnClickListener {
                getNewListFail = false
                setGone(loadingViewHolder.iivRefresh)
                setVisible(loadingViewHolder.animLoading)
                presenter.getNewsListPTM(isMainCat, Options.lazyLoad_retry, sortType, catId)
            }
            return
        } else if (holder.itemViewType == Types.HAMSAN_TAPSELL.type) {
            (holder as HamsanTapsellViewHolder).bind()
            return
        } else if (holder.itemViewType == Types.HAMSAN_TAPSELL_PIC.type) {
            (holder as HamsanTapsellPicViewHolder).bind()
            return
        } else if (holder.itemViewType == Types.EMPTY.type) {
            return
        }
        /*
         *  Default News Item Binding
         */
        val pos = getListPosition(position)
        // pos indexes both list and idList. It is also passed as the POS extra, so DetailActivity
        // receives an index into IDS.
        val baseViewHolder = holder as BaseViewHolder

        // fontSize is applied on every bind, so a change to the field takes effect as rows rebind.
        baseViewHolder.tvTitle.textSize = fontSize
        baseViewHolder.tvTitle.text = list[pos].title

        // The badge shows for any special value that is neither null nor zero.
        baseViewHolder.ivSpecial.visibility =
                if (list[pos].special != null && list[pos].special != 0) View.VISIBLE else View.GONE

        // The prepended special item shows its date unformatted and cannot be starred. Opening it
        // also calls Options.deleteSpecialNews().
        if (hasSpecialNews && pos == 0) {
            baseViewHolder.iivFav.visibility = View.GONE
            baseViewHolder.base.setBackgroundResource(resourceList[1])
            baseViewHolder.tvDate.text = list[pos].pdate

            baseViewHolder.base.setOnClickListener {
                baseViewHolder.context.startActivity(
                    Intent(
                        baseViewHolder.context,
                        DetailActivity::class.java
                    ).putStringArrayListExtra("IDS", idList).putExtra("POS", pos).putExtra("URL", url)
                )
                Options.deleteSpecialNews()
            }
        } else {
            baseViewHolder.iivFav.visibility = View.VISIBLE
            baseViewHolder.base.setBackgroundResource(resourceList[0])
            baseViewHolder.tvDate.text = initDate(list[pos].pdate)

            baseViewHolder.base.setOnClickListener {
                baseViewHolder.context.startActivity(
                    Intent(
                        baseViewHolder.context,
                        DetailActivity::class.java
                    ).putStringArrayListExtra("IDS", idList).putExtra("POS", pos).putExtra("URL", url)
                )
            }
        }

        // The icon and colours are set on every bind because holders are recycled and would
        // otherwise keep the previous row's state.
        baseViewHolder.iivFav.setIcon(if (Options.containsInFavs(list[pos].record_id!!)) favIcon else unFavIcon)

        if (Options.isSeen(list[pos].record_id!!)) {
            baseViewHolder.tvTitle.setTextColor(resourceList[4])
            baseViewHolder.tvDate.setTextColor(resourceList[4])
        } else {
            baseViewHolder.tvTitle.setTextColor(resourceList[2])
            baseViewHolder.tvDate.setTextColor(resourceList[3])
        }

        // Any exception from starting the chooser is caught, so a failed share shows nothing.
        baseViewHolder.iivShare.setOnClickListener {
            App.countEvent("news_share_from_list")
            try {
                baseViewHolder.context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                Options.getShareText(
                                    list[pos].record_id.toString(),
                                    list[pos].title.toString()
                                )
                            ),
                        "اشتراک مطلب"
                    )
                )
            } catch (e: Exception) {
            }
        }
        // The icon changes at once and Options is updated after it. The snackbar appears only when
        // starring from a MainActivity, never when unstarring.
        baseViewHolder.iivFav.setOnClickListener {
            if (hasSpecialNews && pos == 0)
                return@setOnClickListener
            if (Options.containsInFavs(list[pos].record_id!!)) {
                App.countEvent("news_unstar_from_list")
                baseViewHolder.iivFav.setIcon(unFavIcon)
                Options.removeFromFavs(list[pos].record_id!!)
            } else {
                App.countEvent("news_star_from_list")
                // The star time is the current epoch time in milliseconds.
                val model = FavModel(
                    list[pos].record_id,
                    list[pos].title,
                    list[pos].pdate,
                    System.currentTimeMillis()
                )
                baseViewHolder.iivFav.setIcon(favIcon)
                Options.putInFavs(model)
                if (baseViewHolder.context is MainActivity)
                    showSnackBar(baseViewHolder.context as MainActivity)
            }
        }

        // Only a DefaultViewHolder has an image view, so the cast relies on the same
        // isShowImages() check that chose the holder. Images load at 200 by 200 with 8-pixel
        // rounded corners, and an OutOfMemoryError while starting the load is caught and ignored.
        if (holder.itemViewType == Types.DEFAULT.type && Options.isShowImages()) {
            val defaultViewHolder = holder as DefaultViewHolder
            try {
                Glide.with(holder.context)
                    .load(list[pos].nvimg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .override(200, 200)
                    .transform(RoundedCorners(8))
                    .into(defaultViewHolder.iv)
            } catch (ignored: java.lang.OutOfMemoryError) {
            }
        } else if (holder.itemViewType == Types.PIC.type) {
            val picsViewHolder = holder as PicsViewHolder
            // title2 carries the picture list. A value containing quotes has them stripped and is
            // split on commas, so "a","b" becomes [a, b]. Without quotes, the list is empty.
            val pics = if (this.list[pos].title2!!.contains("\"")) {
                this.list[pos].title2!!.replace("\"", "").split(",")
            } else
                ArrayList()

            if (pics.size > 1)
                setVisible(picsViewHolder.indicatorView)
            else
                setGone(picsViewHolder.indicatorView)
            // The indicator shows only for more than one picture, and the pager starts on the last
            // page of the list.
            picsViewHolder.vpPics.adapter = SimpleSliderAdapter(pics, false)
            picsViewHolder.vpPics.currentItem = pics.size - 1
        }

    }

    /**
     * Example: "12345678901234" becomes 1234/5678901234, then 1234/56/78901234, then 1234/56/78 -
     * 901234, then 1234/56/78 - 90:1234, and finally 1234/56/78 - 90:12 once the delete drops two
     * characters. Input shorter than 12 characters makes an insert or the delete throw
     * StringIndexOutOfBoundsException.
     */
    private fun initDate(date: String?): String =
        if (date == null) ""
        else
            StringBuilder(date)
                .insert(4, '/')
                .insert(7, '/')
                .insert(10, " - ")
                .insert(15, ':')
                .delete(18, 20)
                .toString()

    /**
     * Fades the view out over Options.animationDuration, then marks it GONE so it stops taking
     * space.
     */
    private fun setGone(view: View) {
        view.animate().alpha(0f).setDuration(Options.animationDuration)
            .withEndAction {
                view.visibility = View.GONE
                view.clearAnimation()
            }
    }

    /**
     * Alpha is zeroed before the view becomes visible, so it fades in from transparent.
     */
    private fun setVisible(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(Options.animationDuration)
            .withStartAction { view.visibility = View.VISIBLE }
            .withEndAction { view.clearAnimation() }
    }

    /**
     * Asynchronous request for the slider pages of serviceId. On success, it fills the holder's
     * pager and starts auto-advance. On failure, it offers a refresh icon that repeats this call.
     */
    private fun getSliders(holder: SliderViewHolder) {
        ApiClient.getClient().getTabSlider(Options.getSliderUrl(serviceId))
            .enqueue(object : Callback<ArrayList<SliderModel>> {

                override fun onResponse(
                    call: Call<ArrayList<SliderModel>>,
                    response: Response<ArrayList<SliderModel>>
                ) {
                    // A response with no body returns without setting isSliderLoaded, which leaves
                    // the spinner showing and lets the next bind request again.
                    val sliders: ArrayList<SliderModel> = response.body() ?: return
                    isSliderLoaded = true
                    setGone(holder.animLoading)
                    sliders.reverse()
                    val sliderAdapter = TopSliderAdapter(sliders)
                    holder.vpSlider.adapter = sliderAdapter
                    // The indicator and the page listener are set up only for two or more sliders.
                    // With one slider, currentSliderPos changes only through the runnable.
                    if (sliders.size >= 2) {
                        holder.vpSlider.currentItem = sliders.size
                        holder.vpSlider.post { setVisible(holder.indicatorView) }
                        holder.vpSlider.addOnPageChangeListener(
                            object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }

                                override fun onPageSelected(position: Int) {
                                    currentSliderPos = position
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })
                    }
                    currentSliderPos = sliders.size
                    var toNext = true
                    // Auto-advance moves back and forth between the two ends of the reversed list.
                    // At sliders.size it starts counting down, and at 0 it turns and counts up.
                    // toNext remembers the direction in between. The pre-increment and
                    // pre-decrement step first, so each tick shows the next page (the page
                    // listener sets currentSliderPos to the shown page).
                    updateSlider = Runnable {
                        // Example with 3 sliders, starting at 3: successive ticks show pages 2, 1,
                        // 0, 1, 2, 3, 2 and so on.
                        if (currentSliderPos == sliders.size) {
                            toNext = true
                            holder.vpSlider.currentItem = --currentSliderPos
                        } else if (currentSliderPos == 0) {
                            toNext = false
                            holder.vpSlider.currentItem = ++currentSliderPos
                        } else {
                            if (toNext) {
                                holder.vpSlider.currentItem = --currentSliderPos
                            } else {
                                holder.vpSlider.currentItem = ++currentSliderPos
                            }
                        }
                    }
                    // Handler() binds to the looper of the thread running this callback, which
                    // Retrofit on Android makes the main thread. updateSlider therefore changes
                    // the page on the UI thread even though the timer fires on its own thread.
                    handler = Handler()
                    resumeSlider()
                }

                override fun onFailure(
                    call: Call<ArrayList<SliderModel>>,
                    t: Throwable
                ) {
                    // The spinner is swapped for a refresh icon. Clicking it restores the spinner
                    // and repeats the whole request with the same holder.
                    t.printStackTrace()
                    setGone(holder.animLoading)
                    setVisible(holder.iivRefreshSlider)
                    holder.iivRefreshSlider.setOnClickListener {
                        setGone(holder.iivRefreshSlider)
                        setVisible(holder.animLoading)
                        getSliders(holder)
                    }
                }
            })
    }


    /**
     * Does nothing until a slider response has set handler and updateSlider. Each call replaces the
     * previous task with one every 3000 ms, after an initial 3000 ms delay.
     */
    fun resumeSlider() {
        if (!isSliderLoaded)
            return
        // A TimerTask cannot be scheduled twice, so the old one is cancelled and a new one is
        // built on every call.
        sliderTask?.cancel()
        sliderTask = object : TimerTask() {
            override fun run() {
                // This runs on the timer's thread and only posts, which leaves the page change to
                // the handler's thread.
                handler!!.post(updateSlider!!)
            }
        }
        Options.getSliderTimer().schedule(sliderTask, Options.sliderDuration, Options.sliderDuration)
    }

    /**
     * Inverse of the layout in getItemViewType: subtracts the slider row and every ad slot before
     * position. Example: position 15 gives 15 - 1 - 3 = 11, and position 25 gives 25 - 2 - 3 = 20.
     * Ad positions never reach this method because their rows return earlier in onBindViewHolder.
     */
    private fun getListPosition(position: Int): Int =

        when (position) {
            in 1..3 -> position - 1
            in 5..8 -> position - 2
            in 10..13 -> position - 3
            else -> position - (position - 5) / 10 - 3
        }


    private fun showSnackBar(activity: MainActivity) {
        // The cached snackbar stays tied to the view of the activity it was first built for.
        if (favSnackbar != null) {
            favSnackbar!!.show()
            return
        }
        favSnackbar =
            Snackbar.make(activity.findViewById(R.id.main), "", Snackbar.LENGTH_LONG)
        // The default text is hidden, and the inflated layout is inserted at index 0 with zero
        // padding so it takes the text's place.
        val layout = favSnackbar!!.view as Snackbar.SnackbarLayout
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        textView.visibility = View.INVISIBLE
        val snackView =
            LayoutInflater.from(activity).inflate(R.layout.snackbar, null)
        val favsButton = snackView.findViewById<TextView>(R.id.button)
        // The button moves the activity's pager to the page index returned by
        // Options.getIrTabsSize() and then dismisses the snackbar.
        favsButton.setOnClickListener {
            activity.setViewPagerCurrentItem(Options.getIrTabsSize())
            favSnackbar!!.dismiss()
            App.countEvent("news_favs_clicked_from_snackbar")
        }
        layout.setPadding(0, 0, 0, 0)
        layout.addView(snackView, 0)
        favSnackbar!!.show()
    }

    /**
     * itemCount is read before the lists grow, so the inserted range also covers any ad slots
     * added by the new items. An empty page marks the list as ended, and the footer, rebound, then
     * hides its spinner.
     */
    fun updateList(newListItems: ArrayList<NewsItemModel>, newIds: ArrayList<String>, url: String) {
        // Example: 3 items give 5 rows. Adding 5 more gives 12 rows, so rows 5 to 11 are reported
        // as inserted, and row 4, the old footer and now the first ad slot, is rebound.
        val lastItemPos = itemCount
        isEnded = newListItems.size == 0
        // Click listeners read this field when clicked, so older rows also pass the new url to
        // DetailActivity.
        this.url = url
        list.addAll(newListItems)
        idList.addAll(newIds)
        notifyItemRangeInserted(lastItemPos, itemCount - lastItemPos)
        notifyItemChanged(lastItemPos - 1)
    }

    /**
     * Created only while images are shown; it adds the thumbnail view that Glide loads into.
     */
    inner class DefaultViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {

        val iv: ImageView = itemView.findViewById(R.id.iv_item_news)

    }

    /**
     * Holds the pager, indicator, spinner and refresh icon that getSliders and onBindViewHolder
     * show and hide.
     */
    inner class SliderViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        val vpSlider: ViewPager = itemView.findViewById(R.id.vp_main_slider)

        val indicatorView: PageIndicatorView = itemView.findViewById(R.id.indicatorView)

        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_loading_slider)

        val iivRefreshSlider: IconicsImageView = itemView.findViewById(R.id.iiv_refresh_slider)

    }

    /**
     * The footer row: its spinner shows while a page is requested, and its refresh icon appears
     * after a failure.
     */
    inner class LoadingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_loading)

        val iivRefresh: IconicsImageView = itemView.findViewById(R.id.iiv_refresh)

    }

    /**
     * Views shared by every news row, filled by onBindViewHolder for all news holders. Subclasses
     * add only a thumbnail or a picture pager.
     */
    open inner class BaseViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)

        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)

        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)

        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)

        val ivSpecial: IconicsImageView = itemView.findViewById(R.id.iv_itemNews_special)

        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)

        /**
         * Read from itemView on each access, so it is always the context that inflated the row.
         */
        val context: Context
            get() = itemView.context
    }

    /**
     * Fills an ad slot whose ad config is inactive and binds nothing.
     */
    private inner class EmptyViewHolder constructor(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Each bind creates a fresh ad holder inside fl_adView and requests a new native ad, so a slot
     * that binds again requests again. context is cast to MainActivity, so outside that activity
     * the cast throws ClassCastException.
     */
    inner class HamsanTapsellViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val base: FrameLayout = itemView.findViewById(R.id.fl_adView)

        val context: Context
            get() = itemView.context

        fun bind() {

            val holder = TapsellPlus.createAdHolder(
                context as MainActivity,
                base,
                R.layout.row_hamsan_tapsell_inner
            )
            TapsellPlus.requestNativeAd(
                context as MainActivity,
                context.getString(R.string.tapsellHamsanListAsli),

                object : AdRequestCallback() {
                    // The response id is stored in the adapter-wide field before the ad is shown,
                    // and any exception while showing is caught and ignored.
                    override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel)
                        try {
                            tapsellHamsanResponseId = tapsellPlusAdModel.responseId
                            TapsellPlus.showNativeAd(
                                context as MainActivity,
                                tapsellHamsanResponseId,
                                holder,
                                object : AdShowListener() {}
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

            )
        }
    }

    /**
     * Same flow as HamsanTapsellViewHolder, with the picture inner layout and the
     * tapsellHamsanPicNews zone string.
     */
    inner class HamsanTapsellPicViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val base: FrameLayout = itemView.findViewById(R.id.fl_adView)

        val context: Context
            get() = itemView.context

        fun bind() {

            val holder = TapsellPlus.createAdHolder(
                context as MainActivity,
                base,
                R.layout.row_hamsan_tapsell_pic_inner
            )
            TapsellPlus.requestNativeAd(
                context as MainActivity,
                context.getString(R.string.tapsellHamsanPicNews),

                object : AdRequestCallback() {
                    override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel)
                        try {
                            tapsellHamsanResponseId = tapsellPlusAdModel.responseId
                            TapsellPlus.showNativeAd(
                                context as MainActivity,
                                tapsellHamsanResponseId,
                                holder,
                                object : AdShowListener() {}
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

            )
        }
    }

    /**
     * A news row with a picture pager, which the PIC branch of onBindViewHolder fills from title2.
     */
    inner class PicsViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {

        val vpPics: ViewPager = itemView.findViewById(R.id.vp_item_news_pics)

        val indicatorView: PageIndicatorView = itemView.findViewById(R.id.indicatorView)

    }

}
