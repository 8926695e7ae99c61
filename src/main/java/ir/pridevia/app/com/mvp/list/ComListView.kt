/*
 * Declares what the list screen must do when the presenter reports a result: show or refresh ads,
 * show filters, locations or category adapters, or react to empty, cached, failed or GPS states.
 * Every method returns Unit, so results only flow from presenter to screen.
 */
package ir.pridevia.app.com.mvp.list

import com.google.android.gms.common.api.ResolvableApiException
import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter
import ir.pridevia.app.com.model.AdsListModel

/**
 * Callbacks from ComListPresenterImp. Most come from GlobalScope coroutines, so implementations
 * must not assume they run on the main thread.
 */
interface ComListView {
    fun getNewsList()

    fun setViewFilters(hasKeyword: Boolean, hasCat: Boolean, hasLocation: Boolean, hasDiscount: Boolean, keyword: String, catName: String, locationName: String)

    /**
     * Star-projected, so the elements arrive untyped.
     */
    fun onGetLocationList(list: ArrayList<*>)

    fun onGetLocationListFailed()

    fun setFABIcon(isNear: Boolean)

    fun showList()

    fun setNewsList(items: ArrayList<AdsListModel>, ids: ArrayList<Int?>)

    fun updateNewsList(items: ArrayList<AdsListModel>, ids: ArrayList<Int?>)

    fun onNotItemFound()

    fun onYesItem()

    fun isFromCache()

    fun getNewsListFailed()

    fun onGPSError(e: ResolvableApiException)

    fun waitForLocation()

    /**
     * Any of the three arguments may be null.
     */
    fun setCatDialogListAdapter(allAdapter: CatsAllAdapter?, innerAdapter: CatsInnerAdapter?, query: String?)
}
