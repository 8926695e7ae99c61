/*
 * Shows a scrollable news feed, a horizontal strip of subcategories and a sort menu, and acts as
 * the view for a FragmentPresenterImp that fetches the data. Every load goes through getNewsList,
 * which records the category and sort choice, updates the sort checkmarks, fades the list out,
 * clears its adapter and asks the presenter for the first page. The presenter answers through
 * setNewsList, updateNewsList, getNewsListFailed, setSubCategoryList, setTitle and isFromCache,
 * each of which posts its UI work through runOnUiThread. The stored isMainCat, sortType and catId
 * are what retry and sort taps reuse, so they must stay in step with the last request.
 */
package ir.pridevia.app.ui.mainFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.NewsAdapter
import ir.pridevia.app.adapter.SubCatsAdapter
import ir.pridevia.app.data.model.IrCatsChildModel
import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.ui.base.BaseFragment
import ir.tapsell.plus.TapsellPlus
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import kotlin.math.sign

class MainFragment : BaseFragment(), FragmentView {
    /**
     * Cached inflated layout; onCreateView returns it unchanged when it is already set, so views,
     * presenter and the first load are set up only once per fragment instance.
     */
    private var rootView: View? = null
    private lateinit var rvSubCat: RecyclerView
    private lateinit var rvNews: RecyclerView
    private lateinit var srlRefresh: SwipeRefreshLayout
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var iivRefresh: IconicsImageView
    private lateinit var tvTitle: TextView
    private lateinit var clTitle: ConstraintLayout

    private lateinit var sortLayout: ConstraintLayout
    private lateinit var tvSortNews: TextView
    private lateinit var tvSortViews: TextView
    private lateinit var tvSortComments: TextView
    private lateinit var iivCheckNews: IconicsImageView
    private lateinit var iivCheckViews: IconicsImageView
    private lateinit var iivCheckComments: IconicsImageView
    private lateinit var cancelSortLayout: View
    private lateinit var tvSortName: TextView

    private lateinit var presenter: FragmentPresenter

    /**
     * The last requested category and sort, written by getNewsList and read back by the retry
     * button and sort taps so they reload the same feed.
     */
    private var isMainCat = true
    private var sortType = Options.SortType.MOST_NEWS
    private var catId: String? = null
    /**
     * Either 1 or -1; the scroll listener reacts only to a scroll whose dy has this sign, so the
     * title bar is toggled once per change of direction rather than on every scroll event.
     */
    private var inverseScrollingSign = 1

    private lateinit var clAdTapsell: FrameLayout
    private var fullAdType: String? = Options.getAdConfig(3)?.let {
        if (it.active) it.advertiser else null
    }
    private var tapsellResponseId: String? = null


    override fun setTitle(title: String) {
        mActivity.runOnUiThread {
            // An empty title falls back to a fixed label in the title view.
            tvTitle.text = if (title.isEmpty()) "همه مطالب" else title
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView != null) return rootView
        rootView = inflater.inflate(R.layout.fragment_main, container, false)

        rvSubCat = rootView!!.findViewById(R.id.rv_main_subTabs)
        rvNews = rootView!!.findViewById(R.id.rv_main_news)
        srlRefresh = rootView!!.findViewById(R.id.srl_main)
        animLoading = rootView!!.findViewById(R.id.progress_main_loading)
        iivRefresh = rootView!!.findViewById(R.id.iiv_main_refresh)
        tvTitle = rootView!!.findViewById(R.id.tv_main_title)
        tvSortName = rootView!!.findViewById(R.id.tv_main_sort_name)
        clTitle = rootView!!.findViewById(R.id.cl_main_title_and_filters)
        sortLayout = rootView!!.findViewById(R.id.filter_layout)
        cancelSortLayout = rootView!!.findViewById(R.id.view_filter_cancel)
        tvSortNews = rootView!!.findViewById(R.id.tv_filter_most_news)
        tvSortViews = rootView!!.findViewById(R.id.tv_filter_most_view)
        tvSortComments = rootView!!.findViewById(R.id.tv_filter_most_comments)
        iivCheckNews = rootView!!.findViewById(R.id.iiv_filter_check_news)
        iivCheckViews = rootView!!.findViewById(R.id.iiv_filter_check_views)
        iivCheckComments = rootView!!.findViewById(R.id.iiv_filter_check_comments)
        clAdTapsell = rootView!!.findViewById(R.id.adContainer)

        srlRefresh.setColorSchemeResources(R.color.colorAccent)
        srlRefresh.setProgressBackgroundColorSchemeResource(R.color.white)

        presenter = FragmentPresenterImp(this, FragmentModelImp())
        // Arguments must reach the presenter before the first load below, since the load reads
        // isMainCat, sortType and catId, which hold their defaults unless set through the
        // presenter.
        presenter.onGetArguments(arguments)

        // The first load is posted 200 ms later rather than run inline.
        rvNews.postDelayed({ getNewsList(isMainCat, sortType, catId) }, 200)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        srlRefresh.setOnRefreshListener {
            rvNews.post {
                // Pull-to-refresh always reloads with MOST_NEWS, whatever sort was chosen, and
                // passes true so the center loading bar stays hidden.
                getNewsList(isMainCat, Options.SortType.MOST_NEWS, catId, true)
            }
        }

        rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: sign 1 and dy=12 give 12>0, so the title shows and sign becomes -1; a
                // later dy=5 gives -5 and is ignored; dy=-8 gives 8>0, so the title hides and sign
                // returns to 1.
                if (inverseScrollingSign * dy > 0) {
                    if (dy > 0) setVisible(clTitle)
                    else setGone(clTitle)
                    inverseScrollingSign = -dy.sign
                }
            }
        })

        clTitle.setOnClickListener {
            rvNews.stopScroll()
            setGone(clTitle)
            // The bar is hidden without scrolling, so the sign is flipped to let the next scroll
            // in the other direction act on the new state.
            inverseScrollingSign *= -1
        }

        tvSortName.setOnClickListener {
            setVisible(sortLayout)
        }
        cancelSortLayout.setOnClickListener {
            setGone(sortLayout)
        }
        // Each sort option logs an analytics event, reloads the current category with that sort
        // and closes the sort panel.
        tvSortNews.setOnClickListener {
            App.countEvent("sort_type_news")
            getNewsList(isMainCat, Options.SortType.MOST_NEWS, catId)
            setGone(sortLayout)
        }
        tvSortViews.setOnClickListener {
            App.countEvent("sort_type_views")
            getNewsList(isMainCat, Options.SortType.MOST_VIEWS, catId)
            setGone(sortLayout)
        }
        tvSortComments.setOnClickListener {
            App.countEvent("sort_type_comments")
            getNewsList(isMainCat, Options.SortType.MOST_COMMENTS, catId)
            setGone(sortLayout)
        }
    }


    override fun setSubCategoryList(
        isVisible: Boolean,
        list: java.util.ArrayList<IrCatsChildModel>?,
        mainCatName: String
    ) {
        // When visible, list must be non-null or the !! throws; the strip is laid out horizontally
        // in reverse order, and this fragment is passed to the adapter along with mainCatName.
        if (isVisible) {
            mActivity.runOnUiThread {
                rvSubCat.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
                rvSubCat.adapter = SubCatsAdapter(list!!, this, mainCatName)
            }
        } else {
            setGone(rvSubCat)
        }
    }

    override fun setNewsList(
        newsList: java.util.ArrayList<NewsItemModel>,
        idList: ArrayList<String>,
        serviceId: String,
        isMainCat: Boolean,
        hasSlider: Boolean,
        hasBanner: Boolean,
        sortType: Options.SortType,
        url: String
    ) {
        mActivity.runOnUiThread {
            // A new layout manager and adapter replace any previous ones, so this call always
            // shows the given list from the top rather than appending to it.
            rvNews.layoutManager = LinearLayoutManager(mActivity)
            with(rvNews) {
                adapter = NewsAdapter(
                    newsList, idList,
                    presenter, serviceId, catId,
                    isMainCat, hasSlider,
                    sortType,
                    isEnded = newsList.size == 0,
                    getNewListFail = false,
                    fontSize = Options.getFontSize(),
                    url, resourceList
                )
                // Fades the list back in after getNewsList faded it to zero alpha, then clears
                // both loading indicators.
                animate().alpha(1f).duration = Options.animationDuration
            }
            srlRefresh.isRefreshing = false
            setGone(animLoading)
        }
    }

    override fun updateNewsList(
        newsList: java.util.ArrayList<NewsItemModel>,
        idList: ArrayList<String>,
        url: String
    ) {
        mActivity.runOnUiThread {
            // Later pages go to the existing adapter; if the adapter is null, for example while
            // getNewsList is clearing it, the update is dropped.
            if (rvNews.adapter != null) {
                val adapter = rvNews.adapter as NewsAdapter
                adapter.updateList(newsList, idList, url)
            }
        }
    }

    override fun getNewsListFailed() {
        mActivity.runOnUiThread {
            // A failure during a full load or pull-to-refresh, or one with no adapter yet, swaps
            // the spinners for a retry icon; a failure while the list is already shown only flags
            // the adapter so it can show the error itself.
            when {
                animLoading.visibility == View.VISIBLE || srlRefresh.isRefreshing -> {
                    srlRefresh.isRefreshing = false
                    setGone(animLoading)
                    setVisible(iivRefresh)
                    // Retry repeats the last request using the stored category and sort.
                    iivRefresh.setOnClickListener {
                        setGone(iivRefresh)
                        setVisible(animLoading)
                        getNewsList(isMainCat, sortType, catId)
                    }
                }
                rvNews.adapter != null -> {
                    val adapter = rvNews.adapter as NewsAdapter
                    adapter.getNewListFail = true
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    srlRefresh.isRefreshing = false
                    setGone(animLoading)
                    setVisible(iivRefresh)
                    iivRefresh.setOnClickListener {
                        setGone(iivRefresh)
                        setVisible(animLoading)
                        getNewsList(isMainCat, sortType, catId)
                    }
                }
            }
        }
    }


    override fun getNewsList(
        isMainCat: Boolean,
        sortType: Options.SortType,
        catId: String?,
        isPullToRefresh: Boolean
    ) {
        // Stores the request so the retry icon and sort taps can repeat it.
        this.isMainCat = isMainCat
        this.catId = catId
        this.sortType = sortType

        // Ticks the chosen sort in the panel and copies that option's label into the sort name;
        // any other SortType leaves the panel unchanged.
        when (sortType) {
            Options.SortType.MOST_VIEWS -> {
                iivCheckNews.visibility = View.GONE
                iivCheckViews.visibility = View.VISIBLE
                iivCheckComments.visibility = View.GONE
                tvSortName.text = tvSortViews.text
            }
            Options.SortType.MOST_COMMENTS -> {
                iivCheckNews.visibility = View.GONE
                iivCheckViews.visibility = View.GONE
                iivCheckComments.visibility = View.VISIBLE
                tvSortName.text = tvSortComments.text
            }
            Options.SortType.MOST_NEWS -> {
                iivCheckNews.visibility = View.VISIBLE
                iivCheckViews.visibility = View.GONE
                iivCheckComments.visibility = View.GONE
                tvSortName.text = tvSortNews.text
            }
            else -> {}
        }

        // The adapter is cleared and the first page requested only after the fade-out ends, so the
        // old items never vanish abruptly, and the presenter reply finds a null adapter and builds
        // a new one.
        mActivity.runOnUiThread {

            setGone(iivRefresh)
            // pull to refresh shows its own indicator
            if (!isPullToRefresh) setVisible(animLoading)
            // clear data
            rvNews.animate().alpha(0f).setDuration(Options.animationDuration)
                .withEndAction {
                    rvNews.adapter = null
                    presenter.getNewsListPTM(
                        isMainCat = isMainCat,
                        pageType = Options.lazyLoad_firstPage,
                        sortType = sortType,
                        catId = catId
                    )
                }
        }
    }

    override fun isFromCache() {
        mActivity.runOnUiThread {
            // Shows a long toast telling the user the presenter served this data from offline
            // storage.
            Toast.makeText(
                mActivity,
                "توجه : به دلیل عدم ارتباط دستگاه شما به اینترنت، اطلاعات از حافظه آفلاین نشان داده شده است.",
                Toast.LENGTH_LONG
            ).show()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the stored font size to the visible rows and resumes the adapter's slider,
        // skipped when there is no adapter yet or Options.isRecreated() is true.
        if (rvNews.adapter != null && !Options.isRecreated()) {
            val adapter = (rvNews.adapter as NewsAdapter)
            adapter.fontSize = Options.getFontSize()
            adapter.notifyDataSetChanged()
            adapter.resumeSlider()
        }
    }

    override fun onDestroy() {
        try {
            if (this::rvNews.isInitialized) {
                // Releases any native banners held by this fragment or its adapter; the check on
                // rvNews keeps a fragment whose view was never created from touching the
                // uninitialized field.
                tapsellResponseId?.let {
                    TapsellPlus.destroyNativeBanner(requireActivity(), it)
                    tapsellResponseId = null
                }

                (rvNews.adapter as? NewsAdapter)?.tapsellHamsanResponseId?.let {
                    // Any exception from these calls is caught, so super.onDestroy below still
                    // runs.
                    TapsellPlus.destroyNativeBanner(
                        requireActivity(),
                        (rvNews.adapter as? NewsAdapter)?.tapsellHamsanResponseId
                    )
                }
            }
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

}
