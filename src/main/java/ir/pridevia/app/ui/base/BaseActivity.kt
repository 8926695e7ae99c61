/*
 * Base activity that applies the app theme and gives subclasses fade-in and fade-out helpers, a
 * toast helper and ad SDK setup. onCreate reads the shared App.styleResourceId and
 * App.isFirstLaunch. recreate calls App.destroyResourceId before the restart, and the restarted
 * activity's onCreate then calls setTheme again. Every pause cancels the requests that ApiClient
 * has in flight.
 */
package ir.pridevia.app.ui.base

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.ApiClient
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.TapsellPlusInitListener
import ir.tapsell.plus.model.AdNetworkError
import ir.tapsell.plus.model.AdNetworks

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate so that views inflated afterwards use this
        // theme.
        setTheme(App.styleResourceId)

        // The window background comes from attr_backNormal only for activities created after the
        // first one. The flag is cleared for the whole process right after this check.
        if (!App.isFirstLaunch) {
            val attribute = TypedValue()
            theme?.resolveAttribute(R.attr.attr_backNormal, attribute, true)
            window?.setBackgroundDrawableResource(attribute.resourceId)
        }
        App.isFirstLaunch = false

        super.onCreate(savedInstanceState)
    }

    open fun initializeAds() {
        // Below API 21 the method returns without starting the ad SDK.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        TapsellPlus.initialize(this, "TAPSELL_APP_KEY", object : TapsellPlusInitListener {
            override fun onInitializeSuccess(adNetworks: AdNetworks) {
            }

            override fun onInitializeFailed(adNetworks: AdNetworks, adNetworkError: AdNetworkError) {
            }
        })
    }

    /**
     * After the fade-out the view is GONE with alpha left at 0, so setVisible must reset alpha
     * itself.
     */
    open fun setGone(view: View) {
        runOnUiThread {
            view.animate()
                    .alpha(0f)
                    .setDuration(Options.animationDuration)
                    .withEndAction {
                        view.visibility = View.GONE
                        view.clearAnimation()
                    }
        }
    }

    open fun setVisible(view: View) {
        runOnUiThread {
            // Starting from alpha 0 makes the fade-in run even if the view is already showing. The
            // view becomes VISIBLE only when the animation starts.
            view.alpha = 0f
            view.animate()
                    .alpha(1f)
                    .setDuration(Options.animationDuration)
                    .withStartAction {
                        view.visibility = View.VISIBLE
                    }
                    .withEndAction {
                        view.clearAnimation()
                    }
        }
    }

    /**
     * The extension compiles to setVisible(View), the same JVM signature as the member above, so
     * it needs a distinct JVM name.
     */
    @JvmName("setVisibleExt")
    fun View.setVisible() = setVisible(this)

    @JvmName("setGoneExt")
    fun View.setGone() = setGone(this)

    fun toast(toast: String) {
        runOnUiThread { Toast.makeText(this, toast, Toast.LENGTH_LONG).show() }
    }

    override fun recreate() {
        App.destroyResourceId()
        super.recreate()
    }

    override fun onPause() {
        super.onPause()
        ApiClient.cancelAllRequest()
    }
}
