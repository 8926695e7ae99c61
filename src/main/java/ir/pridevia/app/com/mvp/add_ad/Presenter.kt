/*
 * Declares the actions the add-ad view hands to its presenter: setup, phone login, attaching an
 * optional image and certificate, choosing and filtering categories, and submitting. createAd
 * takes only text fields, so the files and category must be supplied beforehand through the
 * setters.
 */
package ir.pridevia.app.com.mvp.add_ad

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface Presenter {

    fun onCreate()

    fun login(phoneNumber: String)

    fun getTextHolder(): String

    fun onLoginDialogDismiss()

    fun setAdImages(
        adImageRB: RequestBody?,
        adImagePart: MultipartBody.Part?
    )

    fun setAdCertificates(
        adCertRB: RequestBody?,
        adCertPart: MultipartBody.Part?
    )

    fun createAd(
        adTitle: String,
        adPhone: String,
        adDescription: String,
        adAddress: String
    )
    fun goToMyAds()

    fun setCatId(id: String)

    fun filterCatsDialogList(query: String, catId: String? = null)
}
