/*
 * Shows the category list from Options as a three-column grid. onCreateView inflates the layout
 * once and caches it in rootView, so later calls return the same view with the grid already built
 * instead of inflating and filling it again.
 */
package ir.pridevia.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.com.adapter.MainPageAdapter
import ir.pridevia.app.ui.base.BaseFragment
import java.util.Collections
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class FragmentCom : BaseFragment() {
    private var rootView: View? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var tvLoading: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            return rootView
        }
        rootView = inflater.inflate(R.layout.com_main, container, false)

        tvLoading = rootView!!.findViewById(R.id.tv_loading)
        animLoading = rootView!!.findViewById(R.id.anim_loading)

        recyclerView = rootView!!.findViewById(R.id.recyclerView)
        setMainRecyclerView()

        return rootView
    }

    private fun setMainRecyclerView() {
        val comCatList = Options.getComCatList()
        // Moves the third category to the front of the grid
        Collections.swap(comCatList, 0, 2)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        recyclerView.adapter = MainPageAdapter(comCatList)
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the grid does not coordinate its scrolling with a scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
        // The loading text is hidden as soon as the adapter is attached, because the list is
        // already in hand at this point.
        tvLoading.visibility = View.GONE
    }

}
