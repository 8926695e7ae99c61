/*
 * Runs the screen for posting an ad. It holds the picked category, the filter text, the attached
 * image and certificate parts, and the login step, and turns calls from the view into model or
 * ApiClient requests. Each network call runs in a GlobalScope coroutine and reports back through
 * View callbacks, with WebServiceResult choosing between the success and error paths. Login takes
 * two calls to login: the first sends the phone number and clears stepOne, and the second sends
 * the code for that stored number. A logged-in user, whether from onCreate or from a finished
 * login, then goes through checkPermissionToAddAd.
 */
package ir.pridevia.app.com.mvp.add_ad

import android.content.Context
import android.content.Intent
import android.net.Uri

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter
import ir.pridevia.app.com.model.GetMyLinkModel
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.data.model.ComCatsMainModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

class PresenterImp(private val mContext: Context, private val view: View, private val model: Model) : Presenter {

    private var selectedCatId = ""
    /**
     * The last text used to filter the top-level category list, returned by getTextHolder.
     */
    private var txtHolder = ""
    /**
     * True while login expects a phone number and false while it expects the received code. Only a
     * status-0 code request clears it, and onLoginDialogDismiss sets it back.
     */
    private var stepOne = true
    /**
     * Filled by the first login step and read by the second, so the code is checked against that
     * number and not against later input.
     */
    private var phoneNumber = ""

    /**
     * Both image and certificate parts stay null until their setters run, and createAd passes them
     * to the model as they are, null included.
     */
    private var imgName: RequestBody? = null
    private var imgToUpload: MultipartBody.Part? = null

    private var crtName: RequestBody? = null
    private var crtToUpload: MultipartBody.Part? = null

    private var lat = 0.0
    private var lng = 0.0

    override fun setAdImages(name: RequestBody?, file: MultipartBody.Part?) {
        this.imgName = name
        this.imgToUpload = file
    }

    override fun setAdCertificates(name: RequestBody?, file: MultipartBody.Part?) {
        this.crtName = name
        this.crtToUpload = file
    }

    /**
     * Asks for a link with the user token, and opens it in a viewer only when the call succeeds
     * with status 0. A success with any other status shows nothing, and an exception while
     * starting the activity is caught without a message.
     */
    override fun goToMyAds() {
        GlobalScope.launch {
            var webServiceResult: WebServiceResult<GetMyLinkModel>
            try {
                val result = ApiClient.client.getMyLinkAsync("https://portal-site.example/services/account/generateLoginLink", Options.getUserToken())
                webServiceResult = WebServiceResult.Success(result.await())
            } catch (e: Exception) {
                webServiceResult = WebServiceResult.Error(e)
            }
            if (webServiceResult is WebServiceResult.Success && webServiceResult.data.status == 0) {
                try {
                    App.countEvent("com_create_ad_show_my_ads")
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webServiceResult.data.link)))
                } catch (e: Exception) {
                }

            } else if (webServiceResult is WebServiceResult.Error) {
                view.showToast("عدم ارتباط با سرور")
            }
        }
    }

    /**
     * Only a success with status 0 reaches onCreateAdSuccess. A success with any other status
     * calls neither view callback, and an Error records the failure event and calls
     * onCreateAdFailure.
     */
    override fun createAd(title: String, adPhone: String, description: String, address: String) {
        GlobalScope.launch {
            // selectedCatId is sent even when it is still empty because no category was picked.
            // The values follow Model.createAd's order: token, description and phone in their
            // named slots, the address in the title slot after the coordinates.
            val result = model.createAd(Options.stringToRequestBody(title), Options.stringToRequestBody(selectedCatId)
                    , Options.stringToRequestBody(lat.toString())
                    , Options.stringToRequestBody(lng.toString())
                    , Options.stringToRequestBody(Options.getUserToken()), Options.stringToRequestBody(address)
                    , Options.stringToRequestBody(description), Options.stringToRequestBody(adPhone), imgName, imgToUpload, crtName, crtToUpload)
            if (result is WebServiceResult.Success) {
                if (result.data.status == 0) {
                    App.countEvent("com_create_ad_success")
                    view.onCreateAdSuccess()
                }
            } else if (result is WebServiceResult.Error) {
                App.countEvent("com_create_ad_fail")
                view.onCreateAdFailure()
            }
        }


    }

    override fun getTextHolder(): String {
        return txtHolder
    }

    override fun setCatId(id: String) {
        selectedCatId = id
    }

    /**
     * A null subCatId filters the top-level categories by substring. Otherwise it filters the
     * children of the category with that id. An unknown id leaves children empty, and a matching
     * category with a null group throws.
     */
    override fun filterCatsDialogList(s: String, subCatId: String?) {
        if (subCatId == null) {
            val list = ArrayList<ComCatsMainModel>()
            for (m in Options.getCatsDialogTotalList()) {
                // The match is case-sensitive, and an empty s matches every name.
                if (m.name.contains(s)) {
                    list.add(m)
                }
            }
            view.setCatsDialogListAdapter(CatsAllAdapter(mContext, list))
            // Only this branch stores the text, so filtering children leaves txtHolder unchanged.
            txtHolder = s
        } else {
            val list = ArrayList<ComCatsChildModel>()
            var children = ArrayList<ComCatsChildModel>()
            for (m in Options.getCatsDialogTotalList()) {
                if (m.id == subCatId) {
                    // If several categories share the id, the last one wins.
                    children = m.group!!
                }
            }
            for (m in children) {
                if (m.name.contains(s)) {
                    list.add(m)
                }
            }
            view.setCatsDialogListInnerAdapter(CatsInnerAdapter(mContext, list))
        }
    }

    override fun onLoginDialogDismiss() {
        stepOne = true
    }

    override fun login(etText: String) {
        if (stepOne) {
            // The phone must be at least 11 characters and start with "09". For example,
            // "09123456789" passes, while "0912345678" (10 characters) or "9123456789" shows the
            // toast.
            if (!(etText.length < 11 || !etText.startsWith("09"))) {
                view.isLoginDialogLoading()
                GlobalScope.launch {
                    val result = model.getVerificationCode(etText)
                    if (result is WebServiceResult.Success) {
                        if (result.data.status == 0) {
                            // The step is only advanced on status 0, so a rejected number keeps
                            // the dialog on the phone step.
                            stepOne = false
                            phoneNumber = etText
                            view.onGetVerificationCode()
                        }
                    } else if (result is WebServiceResult.Error) {
                        view.showToast("عدم ارتباط با سرور")
                    }
                    view.isLoginDialogLoaded()
                }

                return
            } else {
                view.showToast("لطفا شماره موبایل خود را بصورت کامل و صحیح وارد نمایید")
                return
            }
        } else {
            // Any text of 4 or more characters is sent, and "123" is rejected locally.
            if (etText.length < 4) {
                view.showToast("لطفا رمز چهار رقمی دریافتی را بصورت کامل وارد نمایید")
                return
            } else {
                view.isLoginDialogLoading()
                GlobalScope.launch {
                    val result = model.sendVerificationCode(phoneNumber, etText)
                    // Loading ends before the result is handled, unlike the first step, which ends
                    // it after.
                    view.isLoginDialogLoaded()
                    if (result is WebServiceResult.Success) {
                        if (result.data.status == 0) {
                            Options.setLoggedIn(true)
                            // The returned userId becomes the token that later calls send.
                            Options.setUserToken(result.data.userId)
                            checkPermissionToAddAd()

                        } else if (result.data.status == 1) {
                            view.showToast("رمز نامعتبر است")
                        }

                    } else if (result is WebServiceResult.Error) {
                        view.showToast("عدم ارتباط با سرور")
                    }
                }

                return
            }
        }
    }


    override fun onCreate() {
        if (Options.isLoggedIn()) {
            view.isLoggedIn()
            checkPermissionToAddAd()
        } else {
            view.notLoggedIn()
        }
    }

    /**
     * A count of 0 grants permission, and any other count, e.g. 1, calls noPermission.
     */
    private fun checkPermissionToAddAd() {
        GlobalScope.launch {
            val result = model.checkPermissionToAddAd()
            if (result is WebServiceResult.Success) {
                if (result.data.count == 0) {
                    view.hasPermission()
                } else {
                    view.noPermission()
                }
            } else if (result is WebServiceResult.Error) {
                view.getPermissionFailed()
            }
        }
    }
}
