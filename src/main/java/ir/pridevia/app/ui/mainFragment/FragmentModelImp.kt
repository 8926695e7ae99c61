/*
 * Fetches one news list through the shared ApiClient.client and maps any thrown Exception to
 * WebServiceResult.Error.
 */
package ir.pridevia.app.ui.mainFragment

import ir.pridevia.app.Options
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.news.NewsItemModel
import retrofit2.Response

class FragmentModelImp : FragmentModel {
    override suspend fun getNewsList(
        url: String,
        sortType: Options.SortType
    ): WebServiceResult<Response<ArrayList<NewsItemModel>>> {
        return try {
            // The url goes to getNewsListAsync unchanged, and a non-2xx Response still counts as
            // Success.
            WebServiceResult.Success(ApiClient.client.getNewsListAsync(url).await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }
}
