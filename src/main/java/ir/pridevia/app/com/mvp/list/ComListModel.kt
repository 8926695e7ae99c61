/*
 * Declares two suspending fetches: ads from a caller-given URL, kept inside their HTTP Response,
 * and the location list unwrapped.
 */
package ir.pridevia.app.com.mvp.list

import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.com.model.LocationsModel
import ir.pridevia.app.data.WebServiceResult
import retrofit2.Response

interface ComListModel {
    suspend fun getNewsList(url: String): WebServiceResult<Response<ArrayList<AdsListModel>>>
    suspend fun getLocationList(): WebServiceResult<ArrayList<LocationsModel>>
}
