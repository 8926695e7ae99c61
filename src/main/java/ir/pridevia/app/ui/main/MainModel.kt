/*
 * Declares four suspend calls that fetch app config, app data, ad-config version and ad config.
 * Each returns the Retrofit Response wrapped in WebServiceResult, so a caller checks for Success
 * or Error instead of catching exceptions.
 */
package ir.pridevia.app.ui.main

import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.AdConfigModel
import ir.pridevia.app.data.model.AdConfigVersionModel
import ir.pridevia.app.data.model.AppConfigModel
import ir.pridevia.app.data.model.AppDataModel
import retrofit2.Response

interface MainModel {
    suspend fun getConfigData(): WebServiceResult<Response<AppConfigModel>>
    suspend fun getAppData(): WebServiceResult<Response<AppDataModel>>
    suspend fun getAdConfigVersion(): WebServiceResult<Response<AdConfigVersionModel>>
    suspend fun getAdConfig(): WebServiceResult<Response<AdConfigModel>>
}
