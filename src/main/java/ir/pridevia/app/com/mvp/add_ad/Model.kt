/*
 * Declares the network calls behind adding an ad: submitting a new ad as multipart parts,
 * requesting a phone verification code and sending it back, and checking whether the user may add
 * an ad. Every call suspends and gives back its reply wrapped in a WebServiceResult, so callers
 * branch on success or error.
 */
package ir.pridevia.app.com.mvp.add_ad

import ir.pridevia.app.com.model.CheckAddAdModel
import ir.pridevia.app.com.model.GetPassModel
import ir.pridevia.app.com.model.SendPassModel
import ir.pridevia.app.com.model.StatusModel
import ir.pridevia.app.data.WebServiceResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface Model {
    /**
     * The image and certificate parts and their name bodies are nullable, so an ad can be sent
     * with either file, both or neither.
     */
    suspend fun createAd(
        adNameRB: RequestBody, adTypeRB: RequestBody, categoryRB: RequestBody,
        subCategoryRB: RequestBody, tokenRB: RequestBody, titleRB: RequestBody,
        descriptionRB: RequestBody, phoneRB: RequestBody, imageNameRB: RequestBody?, image: MultipartBody.Part?,
        certificateNameRB: RequestBody?, certificate: MultipartBody.Part?
    ): WebServiceResult<StatusModel>

    suspend fun getVerificationCode(
        phoneNumber: String
    ) : WebServiceResult<GetPassModel>

    suspend fun sendVerificationCode(
        phoneNumber: String,
        verifyCode: String
    ) : WebServiceResult<SendPassModel>

    suspend fun checkPermissionToAddAd() : WebServiceResult<CheckAddAdModel>
}
