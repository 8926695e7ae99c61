/*
 * Defines the screen callbacks a presenter drives while loading a category's news. Title and
 * sub-tabs come once, the first page goes to setNewsList and later pages to updateNewsList. The
 * presenter calls these from a GlobalScope coroutine, so they may run off the main thread.
 */
package ir.pridevia.app.ui.mainFragment

import ir.pridevia.app.Options
import ir.pridevia.app.data.model.IrCatsChildModel
import ir.pridevia.app.data.model.news.NewsItemModel

import java.util.ArrayList

interface FragmentView {
    fun setTitle(title: String)

    //Get news list
    fun getNewsList(isMainCat: Boolean, sortType: Options.SortType, catId: String?, isPullToRefresh: Boolean = false)

    fun setSubCategoryList(isVisible: Boolean, list: ArrayList<IrCatsChildModel>?
                           , mainCatName: String)

    //send data to view
    fun setNewsList(
        newsList: ArrayList<NewsItemModel>, idList: ArrayList<String>,
        serviceId: String, isMainCat: Boolean, hasSlider: Boolean
        , hasBanner: Boolean, sortType: Options.SortType, url: String
    )

    fun getNewsListFailed()

    /**
     * Later pages may arrive empty after overlap trimming, and idList stays index-aligned with
     * newsList.
     */
    fun updateNewsList(newsList: ArrayList<NewsItemModel>, idList: ArrayList<String>
                       , url: String)

    fun isFromCache()
}
