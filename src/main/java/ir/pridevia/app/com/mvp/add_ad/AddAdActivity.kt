/*
 * Runs the ad-posting screen as the view side of a presenter. User actions call presenter methods,
 * and the presenter answers through the View callbacks below, which switch to the main thread with
 * runOnUiThread. These callbacks move the screen from the login dialog (first the phone number,
 * then the SMS code) to either the hidden form being shown or a message in its place. The picked
 * image, the certificate and the chosen category go to the presenter ahead of createAd, which
 * receives only the four text fields.
 */
package ir.pridevia.app.com.mvp.add_ad

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View as AndroidView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.data.model.ComCatsMainModel
import ir.pridevia.app.ui.base.BaseActivity

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Posting a business ad: a two-step phone login, the permission check, then the form with its
 * category, image and certificate.
 */
class AddAdActivity : BaseActivity(), View {

    /**
     * Created along with the activity instance. Its first call is onCreate, made at the end of
     * onCreate after every click listener is set.
     */
    private val presenter: Presenter = PresenterImp(this, this, ModelImp())
    private var loginDialog: Dialog? = null
    private var catDialog: Dialog? = null
    /** The category whose sub-categories the dialog shows; null for the top-level list. */
    private var subCatId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ad)
        findViewById<TextView>(R.id.tv_ad_cat).setOnClickListener { showCatDialog() }
        findViewById<TextView>(R.id.bt_ad_image).setOnClickListener { pick(1) }
        findViewById<TextView>(R.id.bt_ad_certificate).setOnClickListener { pick(2) }
        findViewById<TextView>(R.id.bt_my_ads).setOnClickListener { presenter.goToMyAds() }
        findViewById<TextView>(R.id.bt_ad_send).setOnClickListener {
            // The send button stays disabled until onCreateAdFailure re-enables it; on success the
            // whole form is hidden instead. This way a second tap cannot start another request
            // while one is pending.
            findViewById<TextView>(R.id.bt_ad_send).isEnabled = false
            presenter.createAd(
                findViewById<EditText>(R.id.et_ad_title).text.toString(),
                findViewById<EditText>(R.id.et_ad_phone).text.toString(),
                findViewById<EditText>(R.id.et_ad_description).text.toString(),
                findViewById<EditText>(R.id.et_ad_address).text.toString())
        }
        presenter.onCreate()
    }

    /**
     * Request code 1 marks the ad image and 2 the certificate; onActivityResult tells them apart
     * by this code.
     */
    private fun pick(requestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one without a URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        val name = uri.lastPathSegment ?: "image"
        val file = RequestBody.create(MediaType.parse("image/*"), contentResolver.openInputStream(uri)!!.readBytes())
        // Any request code other than 1 is taken as the certificate.
        if (requestCode == 1) {
            presenter.setAdImages(Options.stringToRequestBody(name), MultipartBody.Part.createFormData("image", name, file))
            findViewById<TextView>(R.id.bt_ad_image).text = name
        } else {
            presenter.setAdCertificates(Options.stringToRequestBody(name), MultipartBody.Part.createFormData("certificate", name, file))
            findViewById<TextView>(R.id.bt_ad_certificate).text = name
        }
    }

    private fun showCatDialog() {
        // Each opening starts at the top-level categories, whatever sub-category was shown last.
        subCatId = null
        catDialog = Dialog(this).apply {
            setContentView(R.layout.com_cat_dialog)
            findViewById<RecyclerView>(R.id.rv_catDialog).layoutManager = LinearLayoutManager(this@AddAdActivity)
            findViewById<EditText>(R.id.et_catDialog_search).run {
                // The last top-level search comes back when the dialog opens again.
                setText(presenter.getTextHolder())
                // The watcher is attached after setText, so restoring the saved text does not
                // filter; filtering then happens once, after show().
                addTextChangedListener(object : TextWatcher {
                    // Passes the current subCatId, so typing searches the top level or, after
                    // showSubCatDialog, that category's children.
                    override fun afterTextChanged(s: Editable?) = presenter.filterCatsDialogList(s.toString(), subCatId)
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
            show()
        }
        presenter.filterCatsDialogList(presenter.getTextHolder())
    }

    fun showSubCatDialog(group: ArrayList<ComCatsChildModel>, list: ArrayList<ComCatsMainModel>, id: String, name: String) {
        // The id must be stored first: clearing the text next fires afterTextChanged, which
        // filters with this id. The dialog then lists that category's children for the empty
        // query, under a hint holding its name.
        subCatId = id
        catDialog?.findViewById<EditText>(R.id.et_catDialog_search)?.run {
            hint = name
            setText("")
        }
    }

    fun closeCatDialog(id: String, name: String) {
        // Stores the chosen id in the presenter and shows its name on the form before the dialog
        // closes.
        presenter.setCatId(id)
        findViewById<TextView>(R.id.tv_ad_cat).text = name
        catDialog?.dismiss()
    }

    override fun setCatsDialogListAdapter(adapter: CatsAllAdapter) {
        catDialog?.findViewById<RecyclerView>(R.id.rv_catDialog)?.adapter = adapter
    }

    override fun setCatsDialogListInnerAdapter(adapter: CatsInnerAdapter) {
        catDialog?.findViewById<RecyclerView>(R.id.rv_catDialog)?.adapter = adapter
    }

    override fun notLoggedIn() {
        loginDialog = Dialog(this).apply {
            setContentView(R.layout.com_login_dialog)
            findViewById<TextView>(R.id.bt_login).setOnClickListener { presenter.login(findViewById<EditText>(R.id.et_login).text.toString()) }
            // Runs on every dismissal, including those from hasPermission and showMessage. The
            // screen therefore closes whenever Options.isLoggedIn() is still false at that moment.
            setOnDismissListener {
                presenter.onLoginDialogDismiss()
                if (!Options.isLoggedIn()) finish()
            }
            show()
        }
    }

    override fun isLoginDialogLoading() {
        runOnUiThread {
            loginDialog?.findViewById<TextView>(R.id.bt_login)?.isEnabled = false
            loginDialog?.findViewById<MaterialProgressBar>(R.id.anim_login_loading)?.visibility = AndroidView.VISIBLE
        }
    }

    override fun isLoginDialogLoaded() {
        runOnUiThread {
            loginDialog?.findViewById<TextView>(R.id.bt_login)?.isEnabled = true
            loginDialog?.findViewById<MaterialProgressBar>(R.id.anim_login_loading)?.visibility = AndroidView.GONE
        }
    }

    override fun onGetVerificationCode() {
        runOnUiThread {
            // Second login step: the same field now takes the SMS code, so it is retitled and
            // cleared.
            loginDialog?.findViewById<TextView>(R.id.tv_login_title)?.text = "کد تایید پیامک شده را وارد کنید"
            loginDialog?.findViewById<EditText>(R.id.et_login)?.setText("")
        }
    }

    override fun isLoggedIn() {}

    override fun hasPermission() {
        runOnUiThread {
            loginDialog?.dismiss()
            findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = AndroidView.GONE
            findViewById<LinearLayout>(R.id.ll_add_ad_form).visibility = AndroidView.VISIBLE
        }
    }

    override fun noPermission() = showMessage("امکان ثبت آگهی جدید برای شما وجود ندارد")

    override fun getPermissionFailed() = showMessage("عدم ارتباط با سرور")

    /**
     * The form is hidden after success, so its send button cannot be reached again.
     */
    override fun onCreateAdSuccess() {
        runOnUiThread { findViewById<LinearLayout>(R.id.ll_add_ad_form).visibility = AndroidView.GONE }
        showMessage("آگهی شما با موفقیت ثبت شد")
    }

    override fun onCreateAdFailure() {
        runOnUiThread { findViewById<TextView>(R.id.bt_ad_send).isEnabled = true }
        toast("عدم ارتباط با سرور")
    }

    override fun showToast(msg: String) = toast(msg)

    /**
     * Ends every outcome that shows no form: it drops the login dialog and the spinner and puts
     * the text in tv_add_ad_message.
     */
    private fun showMessage(msg: String) {
        runOnUiThread {
            loginDialog?.dismiss()
            findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = AndroidView.GONE
            findViewById<TextView>(R.id.tv_add_ad_message).text = msg
        }
    }
}
