/*
 * Search results screen. onCreate injects resourceList, prepares the list and requests the first
 * page for the intent's keyword and service id. getNewsList fetches a page in a background
 * coroutine and drops incomplete items. Then, on the UI thread, it creates the SearchListAdapter
 * on the first result or appends later pages to it, and updates the adapter's failure and end
 * flags.
 */
package ir.pridevia.app.ui.search

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.SearchListAdapter
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.ui.base.BaseActivity
import ir.pridevia.app.ui.mainFragment.FragmentModelImp

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * News search results for "KEYWORD" within the service "SID"; further pages load through the
 * list's footer.
 */
class SearchActivity : BaseActivity(), SearchPresenter {

    @Inject
    lateinit var resourceList: ArrayList<Int>

    private lateinit var rvSearch: RecyclerView
    private val model = FragmentModelImp()
    /**
     * One-based page number. getNewsList resets it for pageType 0, advances it for 1 and leaves it
     * unchanged otherwise, so a retry fetches the same page again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getResourcesComponent(this).inject(this)
        setContentView(R.layout.activity_search)

        findViewById<IconicsImageView>(R.id.iiv_search_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_search_title).text = intent.getStringExtra("KEYWORD")
        rvSearch = findViewById(R.id.rv_search)
        rvSearch.layoutManager = LinearLayoutManager(this)

        // Both extras are asserted non-null, so a launch without "KEYWORD" or "SID" ends in a
        // NullPointerException.
        getNewsList(0, intent.getStringExtra("KEYWORD")!!, intent.getStringExtra("SID")!!)
    }

    override fun getNewsList(pageType: Int, keyword: String, serviceId: String) {
        if (pageType == 0) page = 1 else if (pageType == 1) page++
        GlobalScope.launch {
            val result = model.getNewsList(Options.getSearchListUrl(keyword, serviceId, page), Options.SortType.MOST_NEWS)
            val body = if (result is WebServiceResult.Success) result.data.body() else null
            // Items without an id or title are dropped, as in the news lists.
            body?.removeAll { it.record_id == null || it.title == null }
            runOnUiThread {
                findViewById<View>(R.id.progress_search).visibility = View.GONE
                // The adapter is created once, with an empty list; later pages reuse it, and
                // notifyDataSetChanged shows the appended items.
                val adapter = rvSearch.adapter as SearchListAdapter?
                    ?: SearchListAdapter(ArrayList(), this@SearchActivity, keyword, serviceId, resourceList, false)
                // A failed page shows the footer's retry; an empty page ends the list.
                adapter.getNewListFail = body == null
                // A failed request gives a null body, which leaves isEnded false so the footer can
                // retry. Only a successful empty page ends the list, and if nothing has been
                // loaded by then, the empty message shows.
                adapter.isEnded = body?.isEmpty() ?: false
                body?.let { adapter.getList().addAll(it) }
                findViewById<View>(R.id.tv_search_empty).visibility =
                    if (adapter.isEnded && adapter.getList().isEmpty()) View.VISIBLE else View.GONE
                if (rvSearch.adapter == null) rvSearch.adapter = adapter else adapter.notifyDataSetChanged()
            }
        }
    }
}
