/*
 * Declares a suspend fetch of a news list from a given url, returned as a WebServiceResult-wrapped
 * Retrofit Response.
 */
package ir.pridevia.app.ui.mainFragment

import ir.pridevia.app.Options
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.news.NewsItemModel
import retrofit2.Response

interface FragmentModel {
    suspend fun getNewsList(
        url: String,
        sortType: Options.SortType
    ): WebServiceResult<Response<ArrayList<NewsItemModel>>>
}
