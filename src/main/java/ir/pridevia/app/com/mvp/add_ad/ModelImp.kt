/*
 * Implements Model by passing each call to ApiClient.client with a fixed endpoint and awaiting the
 * deferred reply. Each method wraps that reply in WebServiceResult.Success and turns any Exception
 * from the request or the await into WebServiceResult.Error, so failures reach the caller as
 * values, not as thrown exceptions. The class holds no state of its own. Only
 * checkPermissionToAddAd reads shared state: the user token from Options, at call time.
 */
package ir.pridevia.app.com.mvp.add_ad

import ir.pridevia.app.Options
import ir.pridevia.app.com.model.CheckAddAdModel
import ir.pridevia.app.com.model.GetPassModel
import ir.pridevia.app.com.model.SendPassModel
import ir.pridevia.app.com.model.StatusModel
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ModelImp : Model {

    override suspend fun createAd(
        adNameRB: RequestBody, adTypeRB: RequestBody, categoryRB: RequestBody,
        subCategoryRB: RequestBody, tokenRB: RequestBody,
        titleRB: RequestBody, descriptionRB: RequestBody,
        phoneRB: RequestBody, imageNameRB: RequestBody?, image: MultipartBody.Part?,
        certificateNameRB: RequestBody?, certificate: MultipartBody.Part?
    ): WebServiceResult<StatusModel> = try {
        // Here the token comes in as a RequestBody built by the caller, and null image or
        // certificate parts are passed through as they are.
        WebServiceResult.Success(
            ApiClient.client.createAdAsync(
            "https://classifieds.example/service/createAd/v-1",
            adNameRB,adTypeRB,categoryRB,subCategoryRB,
            tokenRB,titleRB,descriptionRB,phoneRB,imageNameRB,
            image,certificateNameRB,certificate
        ).await())
    } catch (e: Exception) {
        WebServiceResult.Error(e)
    }

    override suspend fun getVerificationCode(phoneNumber: String): WebServiceResult<GetPassModel> = try {
        WebServiceResult.Success(
            ApiClient.client.getVerificationCodeAsync(
            "https://classifieds.example/services/account/login",
            phoneNumber
        ).await())
    } catch (e: Exception){
        WebServiceResult.Error(e)
    }

    override suspend fun sendVerificationCode(phoneNumber: String, verifyCode: String): WebServiceResult<SendPassModel> = try {
        WebServiceResult.Success(
            ApiClient.client.sendVerificationCodeAsync(
            "https://classifieds.example/services/account/ValidateLogin",
            phoneNumber,
            verifyCode
        ).await())
    } catch (e: Exception){
        WebServiceResult.Error(e)
    }

    /**
     * The token is read from Options on every call instead of being stored, so each check uses
     * whatever token is saved at that moment.
     */
    override suspend fun checkPermissionToAddAd(): WebServiceResult<CheckAddAdModel> = try {
        WebServiceResult.Success(
            ApiClient.client.checkPerToAddAdAsync(
            "https://classifieds.example/service/checkAdCount/v-1", Options.getUserToken()
        ).await())
    } catch (e: Exception){
        WebServiceResult.Error(e)
    }
}
