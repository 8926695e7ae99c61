/*
 * Keeps the main pager's pages in three parallel lists, so a page's fragment, tab title and
 * analytics id share one index; the order of addFragment calls is the tab order.
 */
package ir.pridevia.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per added fragment, with its tab title and the id the tab reports to analytics.
 */
class MainViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    private val idList = ArrayList<String>()

    /**
     * Adds to all three lists at once, which keeps their indices aligned for getItem, getPageTitle
     * and getPageId.
     */
    fun addFragment(fragment: Fragment, title: String, id: String) {
        fragmentList.add(fragment)
        titleList.add(title)
        idList.add(id)
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    fun getPageId(position: Int): String {
        return idList[position]
    }
}
