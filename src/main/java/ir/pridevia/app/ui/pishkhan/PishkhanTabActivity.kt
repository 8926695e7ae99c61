/*
 * Opens a tabbed screen with one IframeFragment per page passed in the intent. It reads a
 * parcelable page list under "URL", a colour string under "CLR" and a title under "NAME", and
 * finishes at once when the list is missing or empty. Each page's link and title become a tab
 * through MainViewPagerAdapter, and the TabLayout follows the pager.
 */
package ir.pridevia.app.ui.pishkhan

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.R
import ir.pridevia.app.adapter.MainViewPagerAdapter
import ir.pridevia.app.data.model.PishkhanBaseModel
import ir.pridevia.app.ui.base.BaseActivity

class PishkhanTabActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pishkhan_tab)

        findViewById<IconicsImageView>(R.id.iiv_pishkhan_back).setOnClickListener {
            finish()
        }
        val pages = intent?.extras?.getParcelableArrayList<PishkhanBaseModel>("URL")
        if (pages.isNullOrEmpty()) {
            finish()
            return
        }
        // The "CLR" extra must be present and in a form Color.parseColor accepts, such as
        // "#RRGGBB", or this call throws.
        val color = Color.parseColor(intent?.extras?.getString("CLR"))
        findViewById<TabLayout>(R.id.tl_pishkhan).setSelectedTabIndicatorColor(color)
        findViewById<ConstraintLayout>(R.id.toolbar_pishkhan).setBackgroundColor(color)

        findViewById<TextView>(R.id.tv_pishkhan_title).text = intent?.extras?.getString("NAME")

        val adapter = MainViewPagerAdapter(supportFragmentManager)
        for (page in pages) {
            adapter.addFragment(IframeFragment.getInstance(page.link), page.title, "")
        }

        val vpPishkhan = findViewById<ViewPager>(R.id.vp_pishkhan)
        vpPishkhan.adapter = adapter
        // A limit equal to the page count keeps every fragment and its WebView alive, so swiping
        // back does not reload a page.
        vpPishkhan.offscreenPageLimit = adapter.count
        // Opens on the last tab: with 3 pages, index 2.
        vpPishkhan.currentItem = adapter.count - 1
        // Tab labels come from the adapter's page titles.
        findViewById<TabLayout>(R.id.tl_pishkhan).setupWithViewPager(vpPishkhan)
    }
}
