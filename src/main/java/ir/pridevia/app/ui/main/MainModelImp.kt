/*
 * Implements each MainModel call by awaiting the matching deferred request on the shared
 * ApiClient.client. Every method follows the same try/catch shape, turning any thrown Exception
 * into WebServiceResult.Error.
 */
package ir.pridevia.app.ui.main

import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.AdConfigModel
import ir.pridevia.app.data.model.AdConfigVersionModel
import ir.pridevia.app.data.model.AppConfigModel
import ir.pridevia.app.data.model.AppDataModel
import retrofit2.Response

class MainModelImp : MainModel {

    override suspend fun getConfigData(): WebServiceResult<Response<AppConfigModel>> {
        return try {
            // Success only means the request finished. The Response is kept whole, so a non-2xx
            // HTTP status still arrives here as Success, and the caller must check it.
            WebServiceResult.Success(ApiClient.client.getAppConfigAsync().await())
        } catch (e: Exception) {
            // Network and parsing failures thrown by await end up here, and the exception is
            // handed on unchanged.
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getAppData(): WebServiceResult<Response<AppDataModel>> {
        return try {
            WebServiceResult.Success(ApiClient.client.getAppDataAsync().await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getAdConfigVersion(): WebServiceResult<Response<AdConfigVersionModel>> {
        return try {
            WebServiceResult.Success(ApiClient.client.getAdConfigVersionAsync().await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

    override suspend fun getAdConfig(): WebServiceResult<Response<AdConfigModel>> {
        return try {
            WebServiceResult.Success(ApiClient.client.getAdConfigAsync().await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

}
