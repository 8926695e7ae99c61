/*
 * Shows contact options where each row hands off to another app: three rows open the dialer with a
 * fixed number, one opens an email chooser and one opens the website. The back icon closes the
 * screen, and a label shows the app version. Every hand-off is wrapped in try/catch, so a device
 * with no matching app does nothing when the row is tapped.
 */
package ir.pridevia.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.R
import ir.pridevia.app.ui.base.BaseActivity

class CallUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_call_us)

        findViewById<ConstraintLayout>(R.id.cl_callUs_tahririe).setOnClickListener { openDial("02100000001") }
        findViewById<ConstraintLayout>(R.id.cl_callUs_fani).setOnClickListener { openDial("02100000002") }
        findViewById<ConstraintLayout>(R.id.cl_callUs_adv).setOnClickListener { openDial("02100000003") }

        findViewById<ConstraintLayout>(R.id.cl_callUs_email).setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@newsapp.example", null))
            try {
                startActivity(Intent.createChooser(emailIntent, "ارسال ایمیل ... "))
            } catch (ex: Exception) {}
        }

        findViewById<ConstraintLayout>(R.id.cl_callUs_website).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.newsapp.example/")
            try {
                startActivity(intent)
            } catch (ex: Exception) {}
        }

        findViewById<IconicsImageView>(R.id.iiv_callUs_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_callUs_version).text =
            "نسخه : 4.57"
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer, so the user still places the call and no
     * call permission is needed.
     */
    private fun openDial(num: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$num")
            startActivity(intent)
        } catch (ex: Exception) {}
    }

}
