package ir.pridevia.app.ui.mainFragment

import android.os.Bundle

import ir.pridevia.app.Options
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.IrCatsMainModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


class FragmentPresenterImp(val view: FragmentView, val model: FragmentModel) : FragmentPresenter {
    //Properties
    internal lateinit var catModel: IrCatsMainModel
    internal var page = 1
    /**
     * Parses compact timestamps, e.g. "20240131235959" is 31 Jan 23:59:59. Locale.US keeps the
     * digits Latin. SimpleDateFormat is not thread-safe, so coroutines take turns with it.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
    internal lateinit var firstPdate: Date
    internal lateinit var lastPdate: Date
    internal var query = ""

    //Methods
    override fun onGetArguments(arguments: Bundle?) {
        if (arguments == null) return


        // Ignores a CAT_MODEL of any other type, leaving catModel uninitialised.
        if (arguments["CAT_MODEL"] is IrCatsMainModel)
            catModel = arguments["CAT_MODEL"] as IrCatsMainModel

        query = arguments.getString("query") ?: ""
    }

    internal fun parseDate(pdate: String): Date {
        // Throws ParseException on a pdate that does not match the format.
        return synchronized(dateFormat) { dateFormat.parse(pdate)!! }
    }

    internal var isSubTabsLoaded = false
    override fun getNewsListPTM(isMainCat: Boolean, pageType: Int, sortType: Options.SortType, catId: String?) {
        GlobalScope.launch {

            //Decide pageType
            if (pageType == Options.lazyLoad_firstPage) {
                // pageType 0 restarts from the first page; 1 loads the next page; any other value
                // keeps the current page.
                page = 1
            } else if (pageType == Options.lazyLoad_nextPage) {
                page = page.plus(1)
            }


            //Show title and sub categories once
            if (!isSubTabsLoaded) {
                view.setTitle(catModel.name)
                view.setSubCategoryList(
                    catModel.hasCategorySelector!!, catModel.group
                    , catModel.name
                )
                isSubTabsLoaded = true
            }

            //Update request url category
            var url = ""
            // A non-empty query switches to the search URL and ignores sortType, isMainCat and
            // catId.
            if (query.isNotEmpty()) {
                url = Options.getSearchListUrl(query, catModel.id, page)
            } else {
                url = Options.getNewsListUrl(isMainCat, sortType, catModel.id
                    , catId ?: catModel.id, page)
            }

            //Get news list
            when (val result = model.getNewsList(url, sortType)) {
                is WebServiceResult.Success -> {
                    val response = result.data

                    if (response.body() != null) {
                        val body = response.body()!!

                        //remove items without id or title
                        body.removeAll {
                            it.record_id == null || it.title == null
                        }

                        //collect record ids
                        var idList = ArrayList<String>()
                        body.forEach {
                            idList.add(it.record_id!!)
                        }

                        // An empty page still reaches the view, so it can show an empty list or
                        // end paging.
                        if (body.isEmpty()) {
                            if (page == 1) {
                                view.setNewsList(
                                    body, idList,
                                    catModel.id, isMainCat, catModel.hasSlider!!,
                                    catModel.hasCentralBanner!!, sortType, url
                                )
                            } else {
                                view.updateNewsList(body, idList, url)
                            }

                        } else {

                            //Is from cache or not
                            if (response.raw().cacheResponse() != null) {
                                view.isFromCache()
                            }

                            if (page == 1) {

                                //last pDate
                                lastPdate = parseDate(body.last().pdate)

                                //send 1 page list to show
                                view.setNewsList(
                                    body, idList,
                                    catModel.id, isMainCat, catModel.hasSlider!!,
                                    catModel.hasCentralBanner!!, sortType, url
                                )
                            } else {
                                //drop items that are not older than the last shown item
                                firstPdate = parseDate(body.first().pdate)
                                // Drops leading items whose pdate is the same as or after the last
                                // item already shown, so page overlap caused by new posts shifting
                                // the server's pages is not shown twice. Equal dates count as
                                // already shown. Only the newest sort orders pages by date.
                                while (sortType == Options.SortType.MOST_NEWS && (firstPdate.after(lastPdate) || firstPdate == lastPdate)) {
                                    body.removeAt(0)
                                    // idList was built from body in the same order, so removing
                                    // index 0 from both keeps them aligned.
                                    idList.removeAt(0)

                                    // Stops once every item on this page was a duplicate;
                                    // body.first() would throw on an empty list.
                                    if (body.isEmpty())
                                        break

                                    firstPdate = parseDate(body.first().pdate)
                                }

                                // When the whole page was dropped, lastPdate keeps its old value
                                // so the next page is still compared against the last shown item.
                                if (body.isNotEmpty())
                                    lastPdate = parseDate(body.last().pdate)


                                view.updateNewsList(body, idList, url)
                            }

                        }

                    } else {
                        view.getNewsListFailed()
                    }
                }
                else -> {
                    view.getNewsListFailed()
                }
            }
        }
    }


}
