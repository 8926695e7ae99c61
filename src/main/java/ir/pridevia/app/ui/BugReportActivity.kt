/*
 * Collects a bug report from a form, sends it to the server, and then shows either a confirmation
 * panel or a toast. The send button checks the form, shows the spinner and disables itself. A
 * coroutine then builds the report text, awaits sendBugReport, and moves back to the UI thread to
 * restore the button and show the outcome. sendBugReport turns any thrown exception into an Error
 * result, so the UI code only branches on the result type.
 */
package ir.pridevia.app.ui

import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.R
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.SuccessModel
import ir.pridevia.app.ui.base.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class BugReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bug_report)

        findViewById<IconicsImageView>(R.id.ic_closeForm).setOnClickListener { finish() }

        findViewById<TextView>(R.id.bt_send_form).setOnClickListener {
            // The description must not be empty and the phone must have at least 8 characters; the
            // name field is not checked, so it may be sent empty.
            if (findViewById<EditText>(R.id.et_desc).text.isEmpty() || findViewById<EditText>(R.id.et_phone).text.length < 8) {
                toast("لطفا موارد بالا را کامل نمایید")
            } else {
                val loading = findViewById<MaterialProgressBar>(R.id.anim_loading)
                setVisible(loading)
                // Disabling the button stops repeated taps from sending duplicate reports while a
                // request is in flight; it is enabled again after every outcome.
                findViewById<TextView>(R.id.bt_send_form).isEnabled = false

                GlobalScope.launch {
                    val name = findViewById<EditText>(R.id.et_name_form).text.toString()
                    val phone = findViewById<EditText>(R.id.et_phone).text.toString()
                    // Report text carries the app version and the device API level ahead of the user's description
                    var deviceDetails =
                        "گزارش خطای اپ نمونه نسخه 4.57, "
                    deviceDetails += "\nAPI ${Build.VERSION.SDK_INT}, "
                    // The description comes last, so a report on an SDK 30 device reads as the
                    // header line, then "API 30, ", then the user's text on its own line.
                    deviceDetails += "\n${findViewById<EditText>(R.id.et_desc).text}"

                    val response = sendBugReport(name, phone, deviceDetails)
                    // View changes must run on the main thread, so the whole result is handled
                    // inside runOnUiThread.
                    runOnUiThread {
                        findViewById<TextView>(R.id.bt_send_form).isEnabled = true
                        setGone(findViewById<MaterialProgressBar>(R.id.anim_loading))

                        when (response) {
                            is WebServiceResult.Success -> {
                                if (response.data.success) {
                                    // TransitionManager exists only from API 19, which this check
                                    // requires; older devices swap the panels without animation.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
                                        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.main))
                                    findViewById<ConstraintLayout>(R.id.cl_ok).visibility = View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.container).visibility =
                                        View.GONE
                                } else {
                                    when {
                                        // A response with success false and status 5 gets a
                                        // phone-number toast; any other status gets a generic
                                        // send-failure toast.
                                        response.data.status == 5 -> toast("لطفا شماره تلفن خود را بصورت صحیح وارد نمایید.")
                                        else -> toast("خطایی در ارسال پیغام رخ داده است.")
                                    }
                                }
                            }
                            is WebServiceResult.Error -> {
                                toast("ارتباط دستگاه خود را به اینترنت بررسی کنید")
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Awaits the deferred API call and wraps its body in Success; any Exception, such as a network
     * failure, becomes Error instead of propagating into the coroutine.
     */
    suspend fun sendBugReport(
        name: String, phone: String, desc: String
    ): WebServiceResult<SuccessModel> {
        return try {
            WebServiceResult.Success(ApiClient.client.bugReportAsync(name, phone, desc).await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }
}
