/*
 * Exposes methods to JavaScript in a WebView: showImage opens PhotoViewerActivity with the
 * position string sent by the page and the image list given to the constructor.
 */
package ir.pridevia.app

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

import ir.pridevia.app.ui.photoViewer.PhotoViewerActivity


class WebAppInterface(private var mContext: Context, private var pics: ArrayList<String>?) {

    @JavascriptInterface
    fun showImage(pos: String) {
        App.countEvent("news_image_maximized")
        // pos is forwarded as a String, without parsing or range checks.
        mContext.startActivity(Intent(mContext, PhotoViewerActivity::class.java)
                .putExtra("POS", pos)
                .putExtra("IMAGES", pics))
    }

    @JavascriptInterface
    fun showVideo(urlTitle: String) {
        // Video playback is not handled
    }
}
