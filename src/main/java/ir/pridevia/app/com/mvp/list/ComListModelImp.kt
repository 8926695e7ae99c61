/*
 * Implements the model by awaiting each deferred call on ApiClient.client and turning any thrown
 * exception into an error result, so callers branch on the result instead of catching.
 */
package ir.pridevia.app.com.mvp.list

import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.com.model.LocationsModel
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import retrofit2.Response

class ComListModelImp: ComListModel {

    /**
     * The url is passed through unchanged, so any paging or filter parameters must already be
     * encoded in it.
     */
    override suspend fun getNewsList(url: String): WebServiceResult<Response<ArrayList<AdsListModel>>> {
        return try {
            WebServiceResult.Success(ApiClient.client.getAdListAsync(url).await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getLocationList(): WebServiceResult<ArrayList<LocationsModel>> {
        return try {
            WebServiceResult.Success(ApiClient.client.getLocationsAsync().await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }


}
