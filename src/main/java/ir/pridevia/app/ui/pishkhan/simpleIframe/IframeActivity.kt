/*
 * Shows an IframeFragment under a toolbar. The toolbar's colour, title and fragment URL come from
 * the launching intent's "CLR", "NAME" and "URL" extras, and the back icon finishes the activity.
 */
package ir.pridevia.app.ui.pishkhan.simpleIframe

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.R
import ir.pridevia.app.ui.base.BaseActivity
import ir.pridevia.app.ui.pishkhan.IframeFragment

/**
 * One kiosk page in a WebView: PishkhanTabActivity with a single page and no tabs.
 */
class IframeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iframe)

        findViewById<IconicsImageView>(R.id.iiv_iframe_back).setOnClickListener {
            finish()
        }
        // Color.parseColor fails when "CLR" is missing or is not a colour string, so the launcher
        // has to pass one.
        findViewById<ConstraintLayout>(R.id.toolbar_iframe).setBackgroundColor(Color.parseColor(intent?.extras?.getString("CLR")))
        findViewById<TextView>(R.id.tv_iframe_title).text = intent?.extras?.getString("NAME")

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_iframe, IframeFragment.getInstance(intent!!.extras!!.getString("URL")!!)).commit()
        }
    }
}
