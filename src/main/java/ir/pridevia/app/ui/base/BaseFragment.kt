/*
 * Base fragment that stores its host activity, receives an injected resourceList and offers the
 * same toast and fade helpers as BaseActivity, posted through that activity. onAttach must set
 * mActivity before onCreate uses it for injection. If the host is not a FragmentActivity,
 * mActivity is never set and onCreate throws UninitializedPropertyAccessException.
 */
package ir.pridevia.app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ir.pridevia.app.App
import ir.pridevia.app.Options

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

open class BaseFragment : Fragment() {
    lateinit var mActivity: FragmentActivity

    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment lifecycle calls onAttach before onCreate, so mActivity is already assigned
        // here.
        App.getResourcesComponent(mActivity).inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) mActivity = context
    }

    fun toast(toast: String) {
        mActivity.runOnUiThread { Toast.makeText(mActivity, toast, Toast.LENGTH_LONG).show() }
    }

    /**
     * Because the work is posted to mActivity's UI thread, background coroutines such as
     * FragmentPishkhan's can call this directly.
     */
    fun setGone(view: View) {
        mActivity.runOnUiThread {
            view.animate()
                    .alpha(0f)
                    .setDuration(Options.animationDuration)
                    .withEndAction {
                        view.visibility = View.GONE
                        view.clearAnimation()
                    }
        }
    }

    fun setVisible(view: View) {
        mActivity.runOnUiThread {
            // Alpha is reset to 0 so a view hidden by setGone fades back in from transparent.
            view.alpha = 0f
            view.animate()
                    .alpha(1f)
                    .setDuration(Options.animationDuration)
                    .withStartAction { view.visibility = View.VISIBLE }
                    .withEndAction { view.clearAnimation() }
        }
    }
}
