/*
 * Hosts the app's main screen: a splash overlay, a tabbed pager of content pages, a side drawer
 * menu, a toolbar search box with voice input, and several modal dialogs. A MainPresenterImp is
 * built in onCreate and drives the screen through the MainView callbacks, such as setFragments,
 * setMenu, setSplashGone, the update dialogs and onFailure, several of which wrap their work in
 * runOnUiThread. Search routing depends on the pager's current position, and tab positions are
 * derived from Options.getIrTabsSize(), so the pager adapter and Options must agree on tab order.
 * Dialogs kept in fields are reused on later calls and dismissed in onDestroy.
 */
package ir.pridevia.app.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.speech.RecognizerIntent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.ChangeHistoryAdapter
import ir.pridevia.app.adapter.MainViewPagerAdapter
import ir.pridevia.app.adapter.MenuCatsAdapter
import ir.pridevia.app.adapter.MenuItemsAdapter
import ir.pridevia.app.com.adapter.MainPageInnerAdapter
import ir.pridevia.app.com.mvp.list.ComListActivity
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.ui.CallUsActivity
import ir.pridevia.app.ui.base.BaseActivity
import ir.pridevia.app.ui.search.SearchActivity
import ir.pridevia.app.ui.setting.SettingActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), MainView {

    // Created in onCreate, so it must not be read before then; onPause and the retry button in
    // onFailure both use it.
    lateinit var presenter: MainPresenterImp

    // True only during the two-second window after the first back press; a second press inside
    // that window exits the activity.
    private var doubleBackClick = false
    // Cached dialogs: a non-null field means a later call can show the existing dialog again
    // instead of rebuilding it.
    private var changeLogDialog: Dialog? = null
    private var rateDialog: Dialog? = null
    private var catDialog: Dialog? = null

    // Ads are initialized before setContentView, and the presenter starts before the listeners are
    // wired, so its UI callbacks may arrive once the views exist.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeAds()
        setContentView(R.layout.activity_main)

        presenter = MainPresenterImp(this, MainModelImp())
        // The saved bundle is passed through, so state written in onSaveInstanceState ("TAB_POS",
        // "R") is available to the presenter on re-creation.
        presenter.onCreate(savedInstanceState, intent)


        Glide.with(this).load(R.drawable.logo).into(iv_toolbar_logo)
        tv_splash_appVersion.text = "شماره نسخه : 4.57"
        iiv_toolbar_menu.setOnClickListener {
            App.countEvent("menu_icon_clicked")
            dl_main.openDrawer(GravityCompat.END)
        }
        // Opening search shows the search bar, focuses the field and forces the soft keyboard
        // open.
        iiv_toolbar_search.setOnClickListener {
            App.countEvent("news_search_icon_clicked")
            search_layout.setVisible()
            et_toolbar_search.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        // Cancel clears the text, and forceHideKeyboard also hides the whole search bar.
        iiv_search_cancel.setOnClickListener {
            et_toolbar_search.setText("")
            forceHideKeyboard(et_toolbar_search.windowToken)
        }

        iiv_search_go.setOnClickListener {
            actionSearch()
        }
        iiv_search_speech.setOnClickListener {
            App.countEvent("news_search_speech")
            displaySpeechRecognizer()
        }
        // The keyboard's search action runs the same path as the go button; any other action
        // returns false so the default handling still applies.
        et_toolbar_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                actionSearch()
                return@setOnEditorActionListener true
            }
            false
        }
    }


    // Requests Persian recognition with request code 1, which onActivityResult matches. If no
    // activity can handle the intent, the exception is swallowed and nothing happens.
    private fun displaySpeechRecognizer() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        try {
            startActivityForResult(intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa")
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, "به دنبال چه هستید؟"), 1)
        } catch (e: Exception) {

        }
    }

    // Only a successful result for request code 1 with data is used. The text field is cleared and
    // the first recognition result is appended, then the search runs as if typed.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            et_toolbar_search.run {
                setText("")
                append(results!![0])
            }
            actionSearch()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    // Blank input does nothing. Pager position 0 searches businesses in ComListActivity with
    // category ID "0"; any other position opens SearchActivity with a source id taken at
    // currentItem - 1, because position 0 has no entry in that list. For example, with currentItem
    // 3 the id at index 2 is sent.
    private fun actionSearch() {
        val keyword: String = et_toolbar_search.text.toString()
        if (keyword.isEmpty()) {
            return
        }

        // Hides the keyboard and search bar before leaving the screen.
        forceHideKeyboard(et_toolbar_search.windowToken)

        if (vp_main.currentItem == 0) {
            App.countEvent("com_searched_from_main_toolbar")

            startActivity(Intent(this, ComListActivity::class.java)
                    .putExtra("ID", "0")
                    .putExtra("NAME", "همه")
                    .putExtra("KEYWORD", et_toolbar_search.text.toString()))
        } else {
            App.countEvent("news_searched")

            startActivity(Intent(this, SearchActivity::class.java)
                    .putExtra("KEYWORD", et_toolbar_search.text.toString())
                    .putExtra("SID", Options.getIrTabsIdList()[vp_main.currentItem - 1]))
        }
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current tab, plus a flag the presenter can use to tell this was a restored
        // start.
        outState.putInt("TAB_POS", vp_main.currentItem)
        outState.putBoolean("R", true)
        super.onSaveInstanceState(outState)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onBackPressed() {
        // A back press first closes an open drawer. Otherwise the first press only arms
        // doubleBackClick and shows a toast, and a second press within 2000 ms exits.
        if (dl_main.isDrawerOpen(GravityCompat.END)) {
            dl_main.closeDrawer(GravityCompat.END)

        } else if (doubleBackClick) {
            // Set just before the activity finishes through the default back handling.
            App.isFirstLaunch = true
            super.onBackPressed()
        } else {
            doubleBackClick = true
            toast("برای خروج یکبار دیگر دکمه بازگشت را بزنید.")
            // Disarms the exit after two seconds, so a later single press starts the cycle again.
            Handler().postDelayed({ doubleBackClick = false }, 2000)
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun setSplashGone() {
        // The main layout is shown and the splash hidden at once, while the floating logo animates
        // up toward the toolbar.
        cl_main.setVisible()
        cl_splash.visibility = View.GONE

        val animator = iv_floating_logo.animate()
        animator.duration = 800
        // Moves the logo up by its own y offset plus 20 px, shrinks it to 55%, and fades it to
        // full opacity over 800 ms.
        animator.translationY(-iv_floating_logo.y - 20)
        animator.scaleY(0.55F)
        animator.scaleX(0.55F)
        animator.alpha(1F)
        // When the animation ends, the static toolbar logo is revealed and the floating copy is
        // removed from c_base, so it does not overlap the toolbar.
        animator.withEndAction {
            iv_toolbar_logo.visibility = View.VISIBLE
            c_base.removeView(iv_floating_logo)
        }
        animator.start()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun setSplashGoneSoon() {
        // The variant without the logo animation; the splash visibility change is posted through
        // runOnUiThread.
        cl_main.setVisible()
        runOnUiThread { cl_splash.visibility = View.GONE }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun setViewPagerCurrentItem(item: Int) {
        vp_main.currentItem = item
        dl_main.closeDrawer(GravityCompat.END)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    override fun showChangeLogDialog(firstShow: Boolean) {
        // With firstShow true a new dialog is always built, even if one is cached. When opened
        // from the menu (firstShow false), the drawer closes and a cached dialog is shown again.
        if (isFinishing) return
        if (!firstShow) dl_main.closeDrawer(GravityCompat.END)
        if (!firstShow && changeLogDialog != null) {
            changeLogDialog!!.show()
        } else {

            val d = Dialog(this)
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            d.setContentView(R.layout.dialog_change_log)
            val window = d.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            d.findViewById<RecyclerView>(R.id.rv_change_history).run {
                layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
                // Each string in the appHistory array becomes one row of the change history list.
                adapter = ChangeHistoryAdapter(resources.getStringArray(R.array.appHistory))
            }

            // Dismisses through the field, which is set to this dialog just after it is shown and
            // before any click can happen.
            d.findViewById<TextView>(R.id.tv_change_history_close).setOnClickListener { changeLogDialog?.dismiss() }
            d.show()
            changeLogDialog = d
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    fun rateApp(fromMenu: Boolean) {
        App.countEvent("rate_show")
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            if (fromMenu) dl_main.closeDrawer(GravityCompat.END)
            if (rateDialog == null) {
                val d = Dialog(this)
                d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                d.setContentView(R.layout.dialog_rate)
                val window = d.window
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                d.findViewById<TextView>(R.id.tv_rate_cancel).setOnClickListener {
                    App.countEvent("rate_dismiss")
                    d.dismiss()
                }
                d.findViewById<ConstraintLayout>(R.id.cl_rate_ok).setOnClickListener {
                    App.countEvent("rate_submit")
                    // The app is marked as rated before the store is opened, whether or not the
                    // launch succeeds.
                    Options.setRated()
                    try {
                        // Tries the market rating intent first, then falls back to opening the
                        // market URL in any app that handles VIEW. If both fail, the click just
                        // dismisses the dialog.
                        startActivity(Options.getMarketRatingIntent(packageName))
                    } catch (e: Exception) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Options.getMarketUrl(packageName))))
                        } catch (e: Exception) {
                        }
                    }
                    d.dismiss()
                }
                d.show()
                rateDialog = d
            } else {
                rateDialog!!.show()
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun shareApp() {
        dl_main.closeDrawer(GravityCompat.END)
        // The shared text ends with the market URL for this package, and it is offered through a
        // system chooser.
        val shareBody = "اپلیکیشن رایگان اخبارنما را با امکانات ویژه و سرعت بالا دانلود کنید!\n" +
                " نسخه اندروید : \n" + Options.getMarketUrl(packageName)
        val sharingIntent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        try {
            startActivity(Intent.createChooser(sharingIntent, "اشتراک اپلیکیشن"))
        } catch (e: Exception) {
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun startCallUs() {
        dl_main.closeDrawer(GravityCompat.END)
        startActivity(Intent(this, CallUsActivity::class.java))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun setFragments(adapter: MainViewPagerAdapter, currentTab: Int) {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.attr_textColor, typedValue, true)
        runOnUiThread {
            vp_main.adapter = adapter
            tabLayout_main.setupWithViewPager(vp_main)
            vp_main.currentItem = currentTab
            // Tab positions are counted from the end. With getIrTabsSize() = 10, position 9 gets
            // the bookmark icon and position 6 is the home tab with the home icon. The same
            // offsets drive the selection listener and the drawer's home item.
            tabLayout_main.getTabAt(Options.getIrTabsSize() - 1)?.icon = IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_bookmark).color(ContextCompat.getColor(this, R.color.orange)).sizeDp(30)
            tabLayout_main.getTabAt(Options.getIrTabsSize() - 4)?.icon = IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_home).color(ContextCompat.getColor(this, typedValue.resourceId)).sizeDp(30)

            // Posted so it runs after the pager has handled its new adapter and current item,
            // setting the home hint.
            vp_main.post { et_toolbar_search.hint = "جستجو در همه مطالب" }

            tabLayout_main.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }


                // Every selection hides the keyboard and search bar. Position 0 is checked first,
                // so it wins even if the home offset also equals 0. With size 10: position 0 means
                // business search, 6 is home, 1–5 use the adapter's page title and id, and 7, 8
                // and 9 hide the search icon; 7 and 8 also count their own event.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    forceHideKeyboard(et_toolbar_search.windowToken)
                    if (tab.position == 0) {
                        iiv_toolbar_search.visibility = View.VISIBLE
                        et_toolbar_search.hint = "جستجو در کسب و کارها"
                        App.countEvent("TABS_-1")
                    } else if (tab.position == Options.getIrTabsSize() - 4) {
                        iiv_toolbar_search.visibility = View.VISIBLE
                        et_toolbar_search.hint = "جستجو در همه مطالب"
                        App.countEvent("TABS_0")
                    } else if (tab.position < Options.getIrTabsSize() - 4) {
                        iiv_toolbar_search.visibility = View.VISIBLE
                        et_toolbar_search.hint = "جستجو در " + (vp_main.adapter as MainViewPagerAdapter).getPageTitle(tab.position)
                        App.countEvent("TABS_" + (vp_main.adapter as MainViewPagerAdapter).getPageId(tab.position))
                    } else if (tab.position == Options.getIrTabsSize() - 3) {
                        iiv_toolbar_search.visibility = View.GONE
                        App.countEvent("TABS_Football")
                    } else if (tab.position == Options.getIrTabsSize() - 2) {
                        iiv_toolbar_search.visibility = View.GONE
                        App.countEvent("TABS_-2")
                    } else if (tab.position == Options.getIrTabsSize() - 1) {
                        iiv_toolbar_search.visibility = View.GONE
                    }
                }
            })
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun setMenu() {
        // Fills the drawer's two menu lists, logo, version text and click handlers; skipped if the
        // activity is already finishing.
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            nv_main.findViewById<RecyclerView>(R.id.rv_menu_categories).run {
                layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
                adapter = MenuCatsAdapter()
                // Nested scrolling is turned off so the drawer scrolls the lists as part of its
                // own content.
                isNestedScrollingEnabled = false
            }

            nv_main.findViewById<RecyclerView>(R.id.rv_menu_other).run {
                layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
                adapter = MenuItemsAdapter()
                isNestedScrollingEnabled = false
            }

            // An IllegalArgumentException from Glide is caught, so a failed logo load leaves the
            // drawer otherwise working.
            try {
                Glide.with(this@MainActivity).load(R.drawable.logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(nv_main.findViewById<ImageView>(R.id.iv_menu_logo))
            } catch (e: IllegalArgumentException) {

            }

            nv_main.findViewById<TextView>(R.id.tv_menu_version).text = "نسخه : 4.57"
            nv_main.findViewById<TextView>(R.id.tv_menu_setting).setOnClickListener {
                dl_main.closeDrawer(GravityCompat.END)
                startActivity(Intent(this@MainActivity, SettingActivity::class.java))
            }

            // The home item jumps to position getIrTabsSize() - 4, the same home tab that
            // setFragments marks with the home icon.
            nv_main.findViewById<TextView>(R.id.tv_menu_home).setOnClickListener { setViewPagerCurrentItem(Options.getIrTabsSize() - 4) }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showForceUpdateDialog() {
        // The dialog cannot be cancelled, and its button starts the update without dismissing it,
        // so it stays on screen until the activity goes away.
        runOnUiThread {

            if (isFinishing) {
                return@runOnUiThread
            }

            val d = Dialog(this)
            d.setContentView(R.layout.dialog_update_force)
            val w = d.window
            w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.setCancelable(false)
            d.findViewById<TextView>(R.id.bt_update_force).setOnClickListener { startUpdate() }

            d.show()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showSoftUpdateDialog() {
        // Unlike the forced version, this dialog can be cancelled, and "no" dismisses it.
        runOnUiThread {

            if (isFinishing) {
                return@runOnUiThread
            }

            val d = Dialog(this)
            d.setContentView(R.layout.dialog_update_soft)
            val w = d.window
            w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            d.findViewById<TextView>(R.id.bt_update_yes).setOnClickListener { startUpdate() }

            d.findViewById<TextView>(R.id.bt_update_no).setOnClickListener { d.dismiss() }

            d.show()

        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onFailure() {
        // On failure the splash motto is swapped for a retry prompt. Retrying restores the motto
        // and runs the presenter's startup again with a null bundle, as on a fresh start.
        runOnUiThread {
            tv_splash_motto.visibility = View.GONE
            tv_splash_retry.visibility = View.VISIBLE
            iv_splash_retry.visibility = View.VISIBLE
            iv_splash_retry.setOnClickListener {
                tv_splash_motto.visibility = View.VISIBLE
                tv_splash_retry.visibility = View.GONE
                iv_splash_retry.visibility = View.GONE
                presenter.onCreate(null, intent)
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onPause() {
        super.onPause()

        // The presenter is notified after the activity's own pause handling.
        presenter.onPause()
    }

    override fun onDestroy() {
        // Only the cached dialogs are dismissed here before the activity is destroyed.
        changeLogDialog?.dismiss()
        rateDialog?.dismiss()
        catDialog?.dismiss()
        super.onDestroy()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    private fun startUpdate() {
        try {
            startActivity(Options.getMarketIntent(packageName))
        } catch (e: Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Options.getMarketUrl(packageName))))
            } catch (e: Exception) {
                toast("لطفا اپلیکیشن را از مارکتی که دریافت کرده اید بروزرسانی نمایید.")
            }
        }
    }


    override fun onResume() {
        // When Options reports the recreated flag, the activity rebuilds itself, for example after
        // a change made in the settings screen.
        if (Options.isRecreated()) recreate()
        super.onResume()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun forceHideKeyboard(windowToken: IBinder?) {
        search_layout.setGone()
        if (windowToken != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun showCatDialog(list: ArrayList<ComCatsChildModel>) {
        // A new dialog is built if none exists or its list has no adapter. Otherwise the existing
        // MainPageInnerAdapter gets the new list, is refreshed in full and shown again.
        if (catDialog == null || catDialog!!.findViewById<RecyclerView>(R.id.rv_catDialog_subCats).adapter == null) {

            catDialog = Dialog(this)
            catDialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.com_cat_inner_dialog)
                val w = window
                w?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                w?.setGravity(Gravity.CENTER)
                w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                findViewById<RecyclerView>(R.id.rv_catDialog_subCats).run {
                    // Fixed size lets the RecyclerView skip re-measuring itself when adapter
                    // content changes.
                    setHasFixedSize(true)

                    layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
                    adapter = MainPageInnerAdapter(this@MainActivity, list)
                }
                show()
            }

        } else {
            (catDialog!!.findViewById<RecyclerView>(R.id.rv_catDialog_subCats).adapter as MainPageInnerAdapter).run {
                setList(list)
                notifyDataSetChanged()
            }
            catDialog?.show()
        }
    }

    // Dismisses the category dialog only if it exists and is showing; the instance stays cached
    // for reuse.
    fun closeCatDialog() {
        catDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun showIsMaintenanceDialog() {

        // The dialog cannot be cancelled, and both its OK button and any dismissal finish the
        // activity, so the app cannot be used while maintenance is reported.
        runOnUiThread {

            val d = Dialog(this)
            d.setContentView(R.layout.dialog_in_maintence)
            val w = d.window
            w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.setCancelable(false)
            d.findViewById<TextView>(R.id.bt_ok).setOnClickListener { finish() }
            d.setOnDismissListener { finish() }
            d.show()

        }

    }


}
