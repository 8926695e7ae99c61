/*
 * Shows one web page in a WebView inside a fragment, with a loading layout covering it until the
 * page finishes. getInstance stores the url in the arguments under "URL", and onCreateView reads
 * it back and passes it to setWebView, which sets up the view and starts the load. When the page
 * finishes loading, setGone fades the overlay out and removes it from layout. Without a url
 * nothing loads and the overlay stays.
 */
package ir.pridevia.app.ui.pishkhan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import ir.pridevia.app.Options
import ir.pridevia.app.R

class IframeFragment : Fragment() {

    lateinit var webView: WebView
    lateinit var clLoading: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v =
            inflater.inflate(R.layout.fragment_iframe, container, false)

        webView = v.findViewById(R.id.wv_iframe)
        clLoading = v.findViewById(R.id.cl_loading)
        // Arguments are null when the fragment was built without getInstance; setWebView then
        // returns at once and the overlay stays visible.
        setWebView(arguments?.getString("URL"))

        return v
    }

    private fun setWebView(url: String?) {
        if (url == null) return

        webView.webViewClient = object : WebViewClient() {

            // Runs after every finished load, so a later navigation calls setGone again on an
            // overlay that is already hidden.
            override fun onPageFinished(view: WebView, url: String) {
                setGone(clLoading)
            }
        }
        webView.webChromeClient = WebChromeClient()
        val webSettings = webView.settings

        // Together with loadWithOverviewMode, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAllowFileAccess(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        // Always fetches from the network instead of the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.loadUrl(url)
    }

    private fun setGone(view: View) {
        // Fades to transparent over Options.animationDuration, and only when the animation ends
        // sets GONE so the overlay no longer takes space or touches.
        view.animate()
            .alpha(0.0f)
            .setDuration(Options.animationDuration)
            .withEndAction {
                view.visibility = View.GONE
            }
    }

    companion object {
        /**
         * The "URL" key must match the one onCreateView reads.
         */
        fun getInstance(url: String): IframeFragment {
            val fragment = IframeFragment()
            val args = Bundle()
            args.putString("URL", url)
            fragment.arguments = args
            return fragment
        }
    }
}
