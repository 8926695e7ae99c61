/*
 * Displays one article body in a WebView, along with related items, paged comments, reader display
 * settings, native ad slots and a bottom banner that refreshes on a timer. It is the view side of
 * a presenter. onCreate builds the presenter, inflates the layout and passes the launching Intent
 * to presenter.onCreate. The presenter then calls back through the DetailView overrides, such as
 * setupWebView, setupRelatedList, setupCommentList and the failure and empty hooks, and these move
 * their view work onto the UI thread. A horizontal swipe on the scroll view slides a loading cover
 * in and asks the presenter for the neighbouring article; setupWebView hides that cover once the
 * new body is loaded. Display settings are written to Options and then applied either by reloading
 * the presenter's edited body in place or by recreating the activity.
 */
package ir.pridevia.app.ui.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.WebAppInterface
import ir.pridevia.app.adapter.RelatedListAdapter
import ir.pridevia.app.adapter.comment.CommentsAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.model.BannerModel
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import ir.pridevia.app.ui.base.BaseActivity
import ir.pridevia.app.ui.setting.SettingActivity
import ir.tapsell.plus.AdHolder
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_detail.*
import kotlinx.android.synthetic.main.dialog_change_background.*
import kotlinx.android.synthetic.main.dialog_change_font.*
import kotlinx.android.synthetic.main.dialog_change_fontsize.*
import kotlinx.android.synthetic.main.dialog_oom.*
import kotlinx.android.synthetic.main.dialog_send_comment.*
import kotlinx.android.synthetic.main.dialog_setting.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The settings, font, font size, background and comment dialogs are each built on first use, kept
 * in a field and shown again later, so their listeners are wired only once per activity instance.
 */
class DetailActivity : BaseActivity(), DetailView {

    /**
     * True until the first ACTION_MOVE of a gesture records the start point. ACTION_UP sets it
     * back to true so the next gesture gets its own start.
     */
    private var awaitingSwipeStart = true

    /**
     * Gesture endpoints in view pixels. The start is taken from the first move event rather than
     * the down event. They are nullable so the up handler can tell when no start was recorded.
     */
    private var swipeStartX: Float? = null
    private var swipeEndX: Float? = null
    private var swipeStartY: Float? = null
    private var swipeEndY: Float? = null
    /**
     * Assigned at the top of onCreate, before the layout is inflated, so it exists even when
     * inflation fails and the activity closes right away.
     */
    private lateinit var presenter: DetailPresenter
    /**
     * Built once by showSnackBar with its custom view and reused on later calls.
     */
    private var favSnackbar: Snackbar? = null
    private var settingDialog: Dialog? = null
    /**
     * Duration in milliseconds of the toolbar hide and show animation used by the touch listener
     * and setupWebView.
     */
    private val animationDurationShort: Long = 170
    /**
     * Minimum horizontal travel, in the same pixel units as MotionEvent coordinates, that a
     * horizontal gesture needs before it changes the article.
     */
    private val minDistanceToSwipe = 160
    private var changeFontSizeDialog: Dialog? = null
    private var changeFontDialog: Dialog? = null
    private var changeBackColorDialog: Dialog? = null
    private var dialogComment: Dialog? = null
    /**
     * The action mode currently shown, such as a text selection toolbar. It is tracked by
     * onActionModeStarted and onActionModeFinished so onPause can close it.
     */
    private var actionMode: ActionMode? = null

    /**
     * Bottom banner schedule in milliseconds: the first fetch runs 600 ms after onResume and then
     * every 19500 ms. bottomBannerFadeTime is the Glide cross-fade length.
     */
    private val bottomBannerTime: Long = 19500
    private val bottomBannerDelay: Long = 600
    private val bottomBannerFadeTime: Int = 600
    /**
     * The latest banner response. The click handler reads this field when tapped, so a tap follows
     * whichever banner was fetched most recently.
     */
    private var bannerModel: BannerModel? = null
    private var tapsellResponseId4: String? = null
    private var tapsellResponseId8: String? = null

    /**
     * Set by getBannerTimer when onResume schedules polling, and cancelled and cleared in onPause.
     */
    private var bottomBannerTimer: Timer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeAds()

        presenter = DetailPresenterImp(this, this, DetailModelImp())

        // Inflating the layout can throw OutOfMemoryError, which is an Error and not caught by the
        // Exception branch, so it gets its own branch that shows a dialog which ends the activity.
        // Any other failure shows a message and finishes. Both branches return so no view below is
        // touched without a layout.
        try {
            setContentView(R.layout.activity_detail)
        } catch (e: OutOfMemoryError) {
            showOOMDialog()
            return
        } catch (e: Exception) {
            toast("در حال حاضر امکان باز کردن مطلب وجود ندارد")
            finish()
            return
        }

        // The presenter starts loading only once the views exist, because its callbacks write
        // straight into them.
        presenter.onCreate(intent)

        Glide.with(this).load(R.drawable.logo_loading).into(iv_logo)

        iiv_toolbar_back.setOnClickListener({ finish() })

        iiv_toolbar_setting.setOnClickListener {
            App.countEvent("news_setting_from_top")
            showSettingDialog()
        }

        iiv_toolbar_star.setOnClickListener { presenter.onStarClicked() }
        tv_detail_star.setOnClickListener { presenter.onStarClicked() }


        webView.webChromeClient = WebChromeClient()

        // JavaScript is on for page scripts and for the "Android" bridge added in setupWebView.
        // File access is off, and cached content is used before the network.
        val webSettings: WebSettings = webView.settings
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = false
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Render priority is only applied below API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        // With nested scrolling off, the outer scroll view ns_detail scrolls the whole page,
        // including the WebView.
        ViewCompat.setNestedScrollingEnabled(webView, false)


        // Classifies a finished gesture on ACTION_UP. The listener always returns false so the
        // scroll view still scrolls normally. It ignores touches while cl_loading is visible,
        // which covers the swipe transition.
        ns_detail.setOnTouchListener(View.OnTouchListener { view, event ->
            if (cl_loading.visibility == View.VISIBLE) {
                return@OnTouchListener false
            }
            try {
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        if (awaitingSwipeStart) {
                            swipeStartX = event.x
                            swipeStartY = event.y
                            awaitingSwipeStart = false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // A gesture with no move has no start of its own.
                        if (awaitingSwipeStart) swipeStartX = null
                        awaitingSwipeStart = true
                        swipeEndX = event.x
                        swipeEndY = event.y
                        if (swipeEndX != null && swipeStartX != null && swipeEndY != null && swipeStartY != null) {
                            // A gesture counts as horizontal when |dx| > 1.8·|dy|. Example: start
                            // (500, 400), end (300, 350) gives |dx| = 200 > 90, so it is
                            // horizontal; 200 is at least 160 and the start X is larger, so it
                            // goes to the next article. Start (500, 800), end (520, 300) is
                            // vertical, and the toolbar hides because the start Y is larger.
                            if (Math.abs(swipeStartX!! - swipeEndX!!) > 1.8f * Math.abs(swipeStartY!! - swipeEndY!!)) {
                                // swipe horizontal? - go to previous or next news
                                if (Math.abs(swipeStartX!! - swipeEndX!!) < minDistanceToSwipe)
                                    return@OnTouchListener false
                                // Swiping never navigates when the Intent carries an "ID" extra or
                                // when Options reports swiping as off.
                                if (intent.extras!!.containsKey("ID") || !Options.isSwipeable())
                                    return@OnTouchListener false
                                // A right-to-left movement asks for the next article and
                                // left-to-right for the previous one. The presenter's readiness
                                // check can veto either direction.
                                if (swipeStartX!! > swipeEndX!!) {
                                    if (presenter.isReadyForGetNextNews()) {
                                        swipe(true)
                                    }
                                } else {
                                    if (presenter.isReadyForGetPreviousNews()) {
                                        swipe(false)
                                    }
                                }
                            } else {
                                // Hide header when scrolling up body
                                toolbar_detail.animate().translationY(if (swipeStartY!! > swipeEndY!!) -1 * iiv_toolbar_back.height.toFloat() else 0f).setDuration(animationDurationShort)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the gesture is printed and the gesture is dropped, and
                // the touch still passes on to the scroll view.
                e.printStackTrace()
            }
            return@OnTouchListener false
        })


        tv_detail_send_comment.setOnClickListener {
            App.countEvent("news_send_comment_clicked")

            // On later opens the existing dialog is reused: the message field is cleared but the
            // typed name stays.
            if (dialogComment != null) {
                dialogComment?.et_comment_dialog_msg!!.setText("")
                dialogComment?.show()
                return@setOnClickListener
            }

            dialogComment = Dialog(this)
            dialogComment?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogComment?.setContentView(R.layout.dialog_send_comment)


            val etName = dialogComment!!.findViewById<EditText>(R.id.et_comment_dialog_name)
            val cbSave = dialogComment!!.findViewById<CheckBox>(R.id.cb_comment_dialog_save)

            // The stored name is prefilled only when the dialog is first built.
            etName.append(Options.getUserName())

            dialogComment?.tv_comment_dialog_save!!.setOnClickListener { cbSave.toggle() }

            dialogComment?.tv_comment_dialog_cancel!!.setOnClickListener { dialogComment!!.dismiss() }

            dialogComment?.tv_comment_dialog_send!!.setOnClickListener {

                val username = etName.text.toString()
                val msg = dialogComment!!.et_comment_dialog_msg.text.toString()

                // An empty message is rejected before any request is made. An empty name is still
                // allowed through.
                if (msg.isEmpty()) {
                    toast("لطفا متن نظرتان را وارد کنید")
                    return@setOnClickListener
                }


                // The loader stays on and the send button stays disabled until
                // sendCommentSuccessful or sendCommentFailed restores them for this dialog.
                val anim = dialogComment!!.anim_dialog_comment_loading
                setVisible(anim)
                dialogComment?.tv_comment_dialog_send!!.isEnabled = false

                presenter.addComment(username, msg, null, false)

                // save username?
                if (cbSave.isChecked && username.isNotEmpty()) {
                    Options.setUserName(username)
                }

            }

            dialogComment?.show()

        }

        // A missing or inactive config for this slot means no ad is requested and the layout is
        // left unchanged.
        val topAdConfig = Options.getAdConfig(10)
        if (topAdConfig != null) {
            if (topAdConfig.active) {
                // Posted so the constraint change runs after the current layout pass. It puts
                // rv_detail_related 126 dp below the parent top; closing the ad later resets this
                // to 50 dp.
                webView.post {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(cl)
                    constraintSet.connect(R.id.rv_detail_related, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dpToPx(126))
                    constraintSet.applyTo(cl)
                }

                val adHolder: AdHolder = TapsellPlus.createAdHolder(
                        this,
                        topHamsanAdContainer,
                        R.layout.row_hamsan_tapsell_inner_news
                )
                TapsellPlus.requestNativeAd(this, getString(R.string.tapsellStickyHamsanTopNews), object : AdRequestCallback() {
                    override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel)
                        // Failures while showing the ad are swallowed, so the article screen keeps
                        // working without it.
                        try {
                            cl_hamsan_top_sticky.visibility = View.VISIBLE
                            imageView3.setOnClickListener {
                                setGone(cl_hamsan_top_sticky)
                                val constraintSet = ConstraintSet()
                                constraintSet.clone(cl)
                                constraintSet.connect(R.id.rv_detail_related, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dpToPx(50))
                                constraintSet.applyTo(cl)
                            }
                            TapsellPlus.showNativeAd(this@DetailActivity, tapsellPlusAdModel.getResponseId(), adHolder, object : AdShowListener() {})
                        } catch (e: Exception) {
                        }
                    }
                }
                )
            }
        }

        // The middle slot follows the same request-then-show pattern into adContainer, without any
        // constraint change.
        val middleAdConfig = Options.getAdConfig(8)
        if (middleAdConfig != null) {
            if (middleAdConfig.active) {
                val adHolder: AdHolder = TapsellPlus.createAdHolder(
                        this,
                        adContainer,
                        R.layout.row_hamsan_tapsell_middle_inner
                )
                TapsellPlus.requestNativeAd(this, getString(R.string.tapsellHamsanVasateKhabar), object : AdRequestCallback() {
                    override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel)
                        try {
                            TapsellPlus.showNativeAd(this@DetailActivity, tapsellPlusAdModel.getResponseId(), adHolder, object : AdShowListener() {})
                        } catch (e: Exception) {
                        }
                    }
                }
                )
            }
        }


    }


    /**
     * Both adapters are cleared so the old article's lists disappear under the cover. The cover
     * then starts one full width to the side the content comes from. For example, with a width of
     * 1080 it starts at x = 1080 for next and x = -1080 for previous, then slides to 0 while
     * fading in.
     */
    private fun swipe(goNext: Boolean) {
        rv_detail_related.adapter = null
        rv_detail_comments.adapter = null

        cl_loading.visibility = View.VISIBLE
        cl_loading.alpha = 0f
        cl_loading.x = (if (goNext) 1 else -1) * cl_loading.width.toFloat()
        // The presenter is asked only after the cover is fully in place. setupWebView hides it
        // again when the new body arrives.
        cl_loading.animate().translationX(0f).alpha(1f).setDuration(Options.animationDuration).withEndAction {
            if (goNext)
                presenter.getNextNews()
            else
                presenter.getPreviousNews()
        }
    }


    /**
     * Sets the filled bookmark icon on both the body star and the toolbar star. onUnStared sets
     * the outlined icon on the same two views.
     */
    override fun onStared() {
        runOnUiThread {
            iiv_detail_star.setIcon(IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_bookmark).color(ContextCompat.getColor(this, R.color.colorAccent)).sizeDp(30))
            iiv_toolbar_star.setIcon(IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_bookmark).color(ContextCompat.getColor(this, R.color.white)).sizeDp(20))
        }
    }

    override fun onUnStared() {
        runOnUiThread {
            iiv_detail_star.setIcon(IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_bookmark_border).color(ContextCompat.getColor(this, R.color.colorAccent)).sizeDp(30))
            iiv_toolbar_star.setIcon(IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_bookmark_border).color(ContextCompat.getColor(this, R.color.white)).sizeDp(20))
        }
    }


    /**
     * Returns the toolbar to place, scrolls to the top, and loads the HTML built by
     * Options.getBody with a null base URL. The share listeners are rebuilt on every call so they
     * capture the current article's id and title.
     */
    override fun setupWebView(newsBodyModel: NewsBodyModel, imageList: ArrayList<String>) {

        runOnUiThread {

            toolbar_detail.animate().translationY(0f).setDuration(animationDurationShort)
            ns_detail.scrollTo(0, 0)

            webView.loadDataWithBaseURL(null, Options.getBody(newsBodyModel), "text/html", "UTF-8", null)

            // Page scripts can call the WebAppInterface methods under the JavaScript name
            // "Android". The interface receives the image list for this article.
            webView.addJavascriptInterface(WebAppInterface(this, imageList), "Android")


            iiv_toolbar_share.setOnClickListener {
                App.countEvent("news_share_from_detail_top")
                try {
                    startActivity(Intent.createChooser(
                            Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, Options.getShareText(newsBodyModel.record_id.toString(), newsBodyModel.title.toString())),
                            "اشتراک مطلب"))
                } catch (ignored: Exception) {
                }
            }

            tv_detail_share.setOnClickListener {
                App.countEvent("news_share_from_detail_bottom")
                try {
                    startActivity(Intent.createChooser(
                            Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, Options.getShareText(newsBodyModel.record_id.toString(), newsBodyModel.title.toString())),
                            "اشتراک مطلب"))
                } catch (ignored: Exception) {
                }
            }

            // The loading cover from onCreate or swipe is hidden last, after the body and
            // listeners are in place.
            setGone(cl_loading)
        }
    }

    override fun setupRelatedList(relatedListAdapter: RelatedListAdapter) {
        runOnUiThread {
            // Nested scrolling is off for the same reason as the WebView: the outer scroll view
            // handles scrolling. The related heading becomes visible, and the loader and retry
            // icon are hidden.
            rv_detail_related.isNestedScrollingEnabled = false
            rv_detail_related.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rv_detail_related.adapter = relatedListAdapter
            setVisible(rv_detail_related)
            ns_detail.scrollTo(0, 0)

            setVisible(tv_detail_related)
            setGone(anim_loading_related)
            setGone(iiv_detail_reload_related)
        }
    }

    override fun onRelatedListFailed() {
        runOnUiThread {
            setGone(anim_loading_related)
            setVisible(iiv_detail_reload_related)

            // Retry swaps the icon back to the loader and asks the presenter for the related list
            // again. Its result comes back through setupRelatedList or this method.
            iiv_detail_reload_related.setOnClickListener {
                setGone(iiv_detail_reload_related)
                setVisible(anim_loading_related)
                presenter.getRelatedList()
            }
        }
    }

    override fun relatedListIsEmpty() {
        runOnUiThread {
            // With no related items the heading is hidden as well, so the section disappears
            // entirely.
            setGone(anim_loading_related)
            setGone(tv_detail_related)
            setGone(iiv_detail_reload_related)
        }
    }

    /**
     * Attaches the first comments adapter. Later pages arrive through updateCommentList, which
     * appends to this adapter.
     */
    override fun setupCommentList(adapter: CommentsAdapter) {
        runOnUiThread {
            rv_detail_comments.isNestedScrollingEnabled = false
            rv_detail_comments.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rv_detail_comments.adapter = adapter
            setGone(anim_loading_comments)
        }
    }

    override fun updateCommentList(commentList: ArrayList<CommentsModel>) {
        runOnUiThread {
            // Pages that arrive while no adapter is attached are dropped. A page with fewer than
            // 10 entries marks the list as ended. For example, 7 comments means ended, and 10
            // means more may follow.
            if (rv_detail_comments?.adapter != null) {
                val commentsAdapter = rv_detail_comments.adapter as CommentsAdapter
                commentsAdapter.list.addAll(commentList)
                commentsAdapter.isEnded = commentList.size < 10
                commentsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun commentsIsEmpty() {
        runOnUiThread {
            // With no adapter there is nothing to list, so only the loader is hidden. Otherwise
            // the existing list is marked as complete.
            if (rv_detail_comments?.adapter == null) {
                setGone(anim_loading_comments)
            } else {
                val commentsAdapter = rv_detail_comments.adapter as CommentsAdapter
                commentsAdapter.isEnded = true
                commentsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onGetCommentsFailed() {
        runOnUiThread {
            // A failure before any adapter exists shows a retry icon that asks again for
            // Options.lazyLoad_firstPage. A failure on a later page is passed to the adapter
            // through getCommentsFail so it can show the error in place.
            if (rv_detail_comments?.adapter == null) {
                setGone(anim_loading_comments)
                setVisible(iiv_detail_reload_comments)

                iiv_detail_reload_comments.setOnClickListener {
                    setGone(iiv_detail_reload_comments)
                    setVisible(anim_loading_comments)
                    presenter.getComments(Options.lazyLoad_firstPage)
                }
            } else {
                (rv_detail_comments.adapter as CommentsAdapter).getCommentsFail = true
                (rv_detail_comments.adapter as CommentsAdapter).notifyDataSetChanged()
            }
        }
    }

    override fun sendCommentFailed(isReply: Boolean) {
        App.countEvent("news_send_comment_failed")
        toast("امکان ارتباط با سرور وجود ندارد.")
        runOnUiThread {
            // isReply chooses the dialog to restore: the reply dialog held by the comments
            // adapter, or this activity's own comment dialog. The send button is re-enabled and
            // the typed text is kept so the user can retry.
            if (isReply) {
                if (rv_detail_comments.adapter != null) {
                    val adapter = rv_detail_comments.adapter as CommentsAdapter
                    if (adapter.dialogComment != null) {
                        adapter.dialogComment!!.tv_comment_dialog_send.isEnabled = true
                        adapter.dialogComment!!.anim_dialog_comment_loading.visibility = View.GONE
                    }
                }
            } else {
                if (dialogComment != null) {
                    dialogComment?.tv_comment_dialog_send!!.isEnabled = true
                    setGone(dialogComment!!.anim_dialog_comment_loading)
                }
            }
        }
    }

    override fun sendCommentSuccessful(isReply: Boolean) {
        runOnUiThread {
            // Uses the same dialog choice as sendCommentFailed, but also dismisses the dialog. The
            // own dialog's message is cleared the next time it is opened.
            if (isReply) {
                if (rv_detail_comments.adapter != null) {
                    val adapter = rv_detail_comments.adapter as CommentsAdapter
                    if (adapter.dialogComment != null) {
                        adapter.dialogComment!!.tv_comment_dialog_send.isEnabled = true
                        adapter.dialogComment!!.anim_dialog_comment_loading.visibility = View.GONE
                        adapter.dialogComment!!.dismiss()
                    }
                }
            } else {
                if (dialogComment != null) {
                    dialogComment?.tv_comment_dialog_send!!.isEnabled = true
                    dialogComment!!.anim_dialog_comment_loading.visibility = View.GONE
                    dialogComment!!.dismiss()
                }
            }

            App.countEvent("news_send_comment_success")
            toast("نظر شما با موفقیت ارسال شد و پس از تایید مدیریت نمایش داده خواهد شد.")
        }
    }

    override fun onFailure() {
        runOnUiThread {
            setVisible(iiv_loading_refresh)
            // The refresh icon reruns presenter.onCreate with the same Intent, repeating the
            // initial load.
            iiv_loading_refresh.setOnClickListener { v ->
                setGone(iiv_loading_refresh)
                presenter.onCreate(intent)
            }
        }
    }

    private fun showSettingDialog() {

        runOnUiThread {
            if (settingDialog != null) {
                settingDialog?.show()
                return@runOnUiThread
            }

            // The dialog is laid out as a full-width sheet at the bottom with a transparent
            // background. Clearing FLAG_DIM_BEHIND by AND-ing with its inverse keeps the article
            // visible behind it.
            settingDialog = Dialog(this)
            settingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            settingDialog?.setContentView(R.layout.dialog_setting)
            val window = settingDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp = window?.attributes
            wlp?.gravity = Gravity.BOTTOM
            wlp?.flags = wlp!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

            // Each entry dismisses this dialog and opens a sub-dialog, whose back button shows
            // this dialog again.
            settingDialog!!.tv_setting_fontSize.setOnClickListener {
                settingDialog!!.dismiss()
                showChangeFontSizeDialog()
            }

            settingDialog!!.tv_setting_backColor.setOnClickListener {
                settingDialog!!.dismiss()
                showChangeBackColorDialog()
            }

            settingDialog!!.tv_setting_font.setOnClickListener {
                settingDialog!!.dismiss()
                showChangeFontDialog()
            }


            // Settings are reset in Options and the activity is recreated so the theme and fonts
            // are applied again from the stored values.
            settingDialog!!.tv_setting_reset.setOnClickListener {
                Options.resetSetting()
                Options.setRecreated()
                settingDialog!!.dismiss()
                recreate()
            }

            settingDialog?.show()
        }

    }

    private fun showChangeFontSizeDialog() {

        runOnUiThread {
            if (changeFontSizeDialog != null) {
                changeFontSizeDialog?.show()
                return@runOnUiThread
            }

            changeFontSizeDialog = Dialog(this)
            changeFontSizeDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            changeFontSizeDialog?.setContentView(R.layout.dialog_change_fontsize)
            val window = changeFontSizeDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp = window?.attributes
            wlp?.gravity = Gravity.BOTTOM
            wlp?.flags = wlp!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

            changeFontSizeDialog!!.tv_setting_back.setOnClickListener {
                changeFontSizeDialog!!.dismiss()
                settingDialog?.show()
            }

            // Sizes are bounded by equality checks: at exactly 22 increase does nothing, and at
            // exactly 10 decrease does nothing. Otherwise the size is stepped in Options and the
            // body is reloaded through changeFontSize without recreating.
            changeFontSizeDialog!!.iiv_setting_increaseFontSize.setOnClickListener {
                if (Options.getFontSize() == 22f) {
                    return@setOnClickListener
                }
                Options.increaseFontSize()
                changeFontSize()
            }

            changeFontSizeDialog!!.iiv_setting_decreaseFontSize.setOnClickListener {
                if (Options.getFontSize() == 10f) {
                    return@setOnClickListener
                }
                Options.decreaseFontSize()
                changeFontSize()
            }

            changeFontSizeDialog?.show()
        }


    }

    private fun showChangeFontDialog() {

        runOnUiThread {
            if (changeFontDialog != null) {
                changeFontDialog?.show()
                return@runOnUiThread
            }

            changeFontDialog = Dialog(this)
            changeFontDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            changeFontDialog?.setContentView(R.layout.dialog_change_font)
            val window = changeFontDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp = window?.attributes
            wlp?.gravity = Gravity.BOTTOM
            wlp?.flags = wlp!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

            changeFontDialog!!.tv_setFont_back.setOnClickListener {
                changeFontDialog!!.dismiss()
                settingDialog!!.show()
            }

            // Tapping the font already in use does nothing. Either font is detected by whether the
            // stored name starts with "iransans". A real change is stored and the activity is
            // recreated so the new font applies everywhere.
            changeFontDialog!!.tv_setting_iransans.setOnClickListener {
                if (Options.getFontName().startsWith("iransans")) {
                    return@setOnClickListener
                }
                App.countEvent("news_setting_font_sans")
                Options.setIransans()
                Options.setRecreated()
                changeFontDialog!!.dismiss()
                recreate()
            }

            changeFontDialog!!.tv_setting_iranyekan.setOnClickListener {
                if (!Options.getFontName().startsWith("iransans")) {
                    return@setOnClickListener
                }
                App.countEvent("news_setting_font_yekan")
                Options.setIranyekan()
                Options.setRecreated()
                changeFontDialog!!.dismiss()
                recreate()
            }


            changeFontDialog?.show()
        }

    }

    /**
     * Unlike the other dialog helpers this one is not wrapped in runOnUiThread. It is reached from
     * a click handler on the main thread.
     */
    private fun showChangeBackColorDialog() {

        if (changeBackColorDialog != null) {
            changeBackColorDialog?.show()
            return
        }

        changeBackColorDialog = Dialog(this)
        changeBackColorDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        changeBackColorDialog?.setContentView(R.layout.dialog_change_background)
        val window = changeBackColorDialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.flags = wlp!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

        changeBackColorDialog!!.tv_setBackground_back.setOnClickListener {
            changeBackColorDialog!!.dismiss()
            settingDialog!!.show()
        }

        changeBackColorDialog!!.ic_background_black.setOnClickListener {

            // Black is handled as a night-mode switch. It only acts while day mode is on, turns
            // off automatic theming and recreates the activity, because the theme changes and not
            // only the page colour.
            if (!Options.isDayMode()) {
                return@setOnClickListener
            }

            App.countEvent("news_setting_background_black")


            changeBackColorDialog!!.ic_background_black.isSelected = true
            changeBackColorDialog!!.ic_background_gray.isSelected = false
            changeBackColorDialog!!.ic_background_yellow.isSelected = false
            changeBackColorDialog!!.ic_background_white.isSelected = false

            Options.setDayMode(false)
            Options.setAutoTheme(false)
            Options.setBackgroundColor("#303030")
            Options.setRecreated()
            changeBackColorDialog!!.dismiss()
            recreate()
        }

        changeBackColorDialog!!.ic_background_gray.setOnClickListener {

            App.countEvent("news_setting_background_gray")

            changeBackColorDialog!!.ic_background_black.isSelected = false
            changeBackColorDialog!!.ic_background_gray.isSelected = true
            changeBackColorDialog!!.ic_background_yellow.isSelected = false
            changeBackColorDialog!!.ic_background_white.isSelected = false

            // The selected flags mark the tapped swatch. setLightBackgroundColor then decides
            // whether a reload is enough or a recreate is needed.
            setLightBackgroundColor("#dadada")
        }

        changeBackColorDialog!!.ic_background_yellow.setOnClickListener {

            App.countEvent("news_setting_background_yellow")

            changeBackColorDialog!!.ic_background_black.isSelected = false
            changeBackColorDialog!!.ic_background_gray.isSelected = false
            changeBackColorDialog!!.ic_background_yellow.isSelected = true
            changeBackColorDialog!!.ic_background_white.isSelected = false

            setLightBackgroundColor("#FFE0B2")
        }

        changeBackColorDialog!!.ic_background_white.setOnClickListener {

            App.countEvent("news_setting_background_white")

            changeBackColorDialog!!.ic_background_black.isSelected = false
            changeBackColorDialog!!.ic_background_gray.isSelected = false
            changeBackColorDialog!!.ic_background_yellow.isSelected = false
            changeBackColorDialog!!.ic_background_white.isSelected = true

            setLightBackgroundColor("#fff")
        }

        changeBackColorDialog?.show()

    }

    /**
     * In day mode only the page colour changes, so the edited body is reloaded in place. In night
     * mode it also switches to day mode, turns off automatic theming and recreates the activity.
     * For example, tapping yellow at night stores day mode with #FFE0B2 and recreates.
     */
    private fun setLightBackgroundColor(color: String) {

        if (Options.isDayMode()) {
            Options.setBackgroundColor(color)
            val editedNewsBody = presenter.getEditedNewsBody()
            editedNewsBody?.let {
                webView.loadDataWithBaseURL(null, Options.getBody(it), "text/html", "UTF-8", null)
            }
        } else {
            Options.setAutoTheme(false)
            Options.setDayMode(true)
            Options.setBackgroundColor(color)
            Options.setRecreated()
            changeBackColorDialog?.dismiss()
            recreate()
        }

    }

    /**
     * Nothing is reloaded until the presenter has an edited body. Once it does, the body is
     * rebuilt at the new size, and both list adapters get the size and redraw so all text stays in
     * step.
     */
    private fun changeFontSize() {
        App.countEvent("news_setting_font_size")
        val editedNewsBody = presenter.getEditedNewsBody()
        editedNewsBody?.let {
            webView.loadDataWithBaseURL(null, Options.getBody(editedNewsBody), "text/html", "UTF-8", null)
            if (rv_detail_related.adapter != null) {
                val relatedListAdapter = rv_detail_related.adapter as RelatedListAdapter
                relatedListAdapter.fontSize = Options.getFontSize()
                relatedListAdapter.notifyDataSetChanged()
            }
            if (rv_detail_comments.adapter != null) {
                val commentsAdapter = rv_detail_comments.adapter as CommentsAdapter
                commentsAdapter.fontSize = Options.getFontSize()
                commentsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showOOMDialog() {

        // Skipped when the activity is already finishing, since a dialog cannot be shown then.
        if (isFinishing)
            return

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_oom)
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The layout never loaded, so every way out ends the activity: OK dismisses it, and
        // dismissing finishes it. The settings button opens SettingActivity first.
        dialog.setOnDismissListener { finish() }

        dialog.tv_oom_ok.setOnClickListener { dialog.dismiss() }

        dialog.tv_oom_setting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
            finish()
        }

        dialog.show()
    }


    override fun showSnackBar() {

        if (favSnackbar != null) {
            favSnackbar?.show()
            return
        }

        // The default snackbar text is hidden and the custom view is inserted at index 0 with the
        // padding zeroed, so only the custom content shows. The empty message is never visible.
        favSnackbar = Snackbar
                .make(findViewById(R.id.cl), "", Snackbar.LENGTH_LONG)

        val snackbar = favSnackbar!!
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView.visibility = View.INVISIBLE

        val inflater = LayoutInflater.from(this)
        val snackView = inflater.inflate(R.layout.snackbar, null)

        val actionTextView = snackView.findViewById<TextView>(R.id.button)
        actionTextView.visibility = View.GONE

        snackbarLayout.setPadding(0, 0, 0, 0)

        snackbarLayout.addView(snackView, 0)

        snackbar.show()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // Closing the action mode here means a text selection does not outlive the paused screen.
        // Cancelling the timer stops banner polling until onResume schedules it again.
        actionMode?.finish()
        bottomBannerTimer?.cancel()
        bottomBannerTimer = null
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)
        actionMode = null
    }

    override fun onResume() {
        super.onResume()
        // Polling starts only when Options enables the bottom banner. Each resume creates a new
        // timer through getBanner.
        if (Options.getBottomBannerVisibility())
            getBanner()
    }

    private fun getBanner() {
        // The task runs on the Timer's own thread and only enqueues a request. The Retrofit
        // callback then handles the views.
        getBannerTimer().scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                getBannerFromService()
            }
        }, bottomBannerDelay, bottomBannerTime)
    }

    private fun getBannerFromService() {
        val call = ApiClient.getBottomBannerCall()
        // A Retrofit Call can be executed only once, so each tick enqueues a clone. Network
        // failures are ignored, and the next tick simply tries again.
        call.clone().enqueue(object : Callback<BannerModel> {

            override fun onFailure(call: Call<BannerModel>, t: Throwable) {}

            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<BannerModel>, response: Response<BannerModel>) {
                // Responses that arrive while the activity is finishing are discarded.
                if (isFinishing)
                    return
                bannerModel = response.body()

                // A missing body or an empty image leaves the banner view unchanged.
                if (bannerModel?.image.isNullOrEmpty())
                    return

                // Glide can reject a load for an activity it considers unusable. That case is
                // swallowed and the view event is still counted.
                try {
                    Glide.with(this@DetailActivity)
                            .load(bannerModel!!.image)
                            .transition(DrawableTransitionOptions.withCrossFade(bottomBannerFadeTime))
                            .into(iv_banner)
                } catch (e: IllegalArgumentException) {
                }

                App.countEvent("BANNER_BOTTOM_VIEW")


                iv_banner.setOnClickListener {
                    App.countEvent("BANNER_BOTTOM_CLICK")
                    // The banner type chooses the target: types 1 and 2 build a site address from
                    // the website field, type 3 uses the website field as the full address, and
                    // any other type gives no intent. Exceptions from starting the activity are
                    // swallowed.
                    val intent: Intent? = when (bannerModel?.type) {
                        1 -> Intent(Intent.ACTION_VIEW, Uri.parse("http://news-portal.example/fa/news/${bannerModel?.website}/"))
                        2 -> Intent(Intent.ACTION_VIEW, Uri.parse("https://news-portal-alt.example/${bannerModel?.website}/"))
                        3 -> Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel?.website))
                        else -> null
                    }
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Each call replaces the field with a new Timer. This is how onPause can find and cancel the
     * timer started by the latest onResume.
     */
    private fun getBannerTimer(): Timer {
        bottomBannerTimer = Timer()
        return bottomBannerTimer as Timer
    }

    /**
     * Converts using the screen density and truncates. For example, 126 dp at density 2.0 gives
     * 252 px, and 50 dp at 1.5 gives 75 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

}
