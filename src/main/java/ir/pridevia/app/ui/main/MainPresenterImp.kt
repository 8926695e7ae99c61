/*
 * Drives startup of the main screen and turns network results into the tabs it shows. onCreate
 * works on a background thread and picks one path: restore tabs from saved state, fetch remote
 * config and category data, or a quick start from stored data behind the splash. Network results
 * are written into Options, and getMainViewPagerAdapter reads them back to build one fragment per
 * stored category. Network calls run in GlobalScope coroutines, and UI changes go through
 * runOnUiThread with Handler delays. checkAppStatus follows both the config fetch and the quick
 * start, choosing maintenance, a data refresh, update dialogs and the ad config check.
 */
package ir.pridevia.app.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import ir.pridevia.app.App
import ir.pridevia.app.BuildConfig
import ir.pridevia.app.Options
import ir.pridevia.app.adapter.MainViewPagerAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.IrCatsMainModel
import ir.pridevia.app.data.model.MenuModel
import ir.pridevia.app.football.main.FootballMainFragmentMain
import ir.pridevia.app.ui.FragmentCom
import ir.pridevia.app.ui.FragmentPishkhan
import ir.pridevia.app.ui.detail.DetailActivity
import ir.pridevia.app.ui.favorite.FragmentFavs
import ir.pridevia.app.ui.mainFragment.MainFragment
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state of its own; everything it learns is passed through Options, so the order
 * of the writes and reads there matters.
 */
class MainPresenterImp(
    private val mainActivity: MainActivity,
    private val model: MainModel
) : MainPresenter {
    /**
     * Tabs are set up after minSplashDuration and the splash is hidden after splashDuration, so
     * the pager is built 900 ms before the splash goes away.
     */
    private val splashDuration: Long = 1300
    private val minSplashDuration: Long = 400

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent?) {

        // The whole body runs on a new background thread; only the quick-start branch and
        // getAppData switch to the UI thread explicitly.
        thread {
            Options.deleteRecreate()

            // A non-null bundle means the activity is being recreated, so tabs are rebuilt from
            // stored categories at the saved "TAB_POS" index, and config fetching and analytics
            // are skipped.
            if (savedInstanceState != null) {
                mainActivity.setSplashGoneSoon()
                mainActivity.setMenu()
                mainActivity.setFragments(
                    getMainViewPagerAdapter(),
                    savedInstanceState.getInt("TAB_POS")
                )
                return@thread
            }

            // Config is fetched when the app has never completed setup or the stored first version
            // differs from this build's version code, so a new build reloads categories once.
            if (Options.isFirstOpen() || Options.getFirstVersion() != BuildConfig.VERSION_CODE) {
                GlobalScope.launch {
                    when (val results = model.getConfigData()) {
                        is WebServiceResult.Success -> {
                            // Config is applied only from a fresh network response with a body; a
                            // cached response is treated as a failure, so stale flags are never
                            // stored.
                            if (results.data.raw().cacheResponse() == null && results.data.body() != null) {
                                val data = results.data.body()!!
                                // For example, a server app_version of 45 against a build version
                                // code of 44 sets the new-version flag.
                                Options.setNewVersionAvailable(
                                    data.app_version > BuildConfig.VERSION_CODE)
                                Options.setForceUpdate(data.is_force_update)
                                // The database flag can be cleared here because
                                // checkAppStatus(true) fetches app data anyway.
                                Options.setNewDatabaseAvailable(false)
                                Options.setMaintenance(data.is_maintenance)
                                Options.setBottomBannerVisibility(data.bottom_banner)

                                // Passing true forces getAppData whatever the database flag says,
                                // and makes getAppData set up the tabs and hide the splash itself.
                                checkAppStatus(true)
                            } else {
                                mainActivity.onFailure()
                            }
                        }
                        else -> {
                            mainActivity.onFailure()
                        }
                    }
                }
            } else {
                // A "NOT_ID" extra opens the detail screen for that id on top of the tabs; this
                // path never calls checkAppStatus, so update and ad checks are skipped on that
                // open.
                val notId = intent?.extras?.getString("NOT_ID")
                if (!notId.isNullOrEmpty()) {
                    App.countEvent("NOTIFICATION_OPENED")

                    mainActivity.setSplashGoneSoon()
                    mainActivity.setMenu()
                    mainActivity.setFragments(getMainViewPagerAdapter())

                    mainActivity.startActivity(
                        Intent(mainActivity, DetailActivity::class.java)
                            .putExtra("ID", notId)
                    )
                } else {
                    App.countEvent("app_open")

                    // Both delays are counted from the same moment on the main looper: tabs appear
                    // at 400 ms, and the splash is hidden and daily upkeep runs at 1300 ms.
                    mainActivity.runOnUiThread {

                        val handler = Handler()
                        handler.postDelayed({
                            mainActivity.setMenu()

                            mainActivity.setFragments(getMainViewPagerAdapter())
                        }, minSplashDuration)

                        handler.postDelayed({
                            mainActivity.setSplashGone()
                            runDailyConfig()
                        }, splashDuration)
                    }//UI
                    // Runs right away on the background thread, before the delayed posts fire;
                    // with false, data is refetched only when the new-database flag is set.
                    checkAppStatus(false)
                }
            }
        }
    }


    /**
     * Maintenance blocks everything else, including the data fetch; the ad config is checked only
     * on API 21 and above.
     */
    private fun checkAppStatus(isFirstOpen: Boolean) {
        if (Options.isMaintenance()) {
            mainActivity.showIsMaintenanceDialog()
        } else {
            if (isFirstOpen || Options.isNewDatabaseAvailable()) {
                getAppData(isFirstOpen)
            }

            if (Options.isNewVersionAvailable()) {
                if (Options.isForceUpdate()) {
                    mainActivity.showForceUpdateDialog()
                } else {
                    mainActivity.showSoftUpdateDialog()
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                checkAdConfig()
        }
    }

    /**
     * Runs at most once per config period: it asks for a rating if none was given, trims the seen
     * list and records the day.
     */
    private fun runDailyConfig() {
        if (Options.isTimeToConfig()) {
            if (!Options.isRated()) {
                mainActivity.rateApp(false)
            }
            //check seen items
            val seenItems = Options.getSeenList()
            // Trimming starts only above 130 entries and cuts back to 100, for example 150 entries
            // gives 50 removals of the first entries in the list.
            if (seenItems.size > 130) {
                for (i in 0 until seenItems.size - 100) {
                    Options.removeFromSeenList(seenItems[i])
                }
            }

            Options.setLastConfigDay()
        }
    }

    private fun getAppData(isFirstOpen: Boolean) {
        GlobalScope.launch {
            when (val results = model.getAppData()) {
                is WebServiceResult.Success -> {
                    if (results.data.raw().cacheResponse() == null) {
                        val data = results.data.body()
                        // Needs a non-empty list with at least one shown category; otherwise
                        // execution falls through to the failure block at the end.
                        if (data != null && !data.ir.isNullOrEmpty() && data.ir.any { it.show }) {
                            data.ir.removeAll { !it.show }


                            // tab ids, collected while the icon names are mapped to font glyphs
                            val tabIds = ArrayList<String>()


                            data.ir.forEach {
                                tabIds.add(it.id)
                                // Icon names become single-letter glyph strings, and any unknown
                                // name becomes null.
                                it.icon = when (it.icon) {
                                    "irg_akhbar_rooz" -> "A"
                                    "irg_varzeshi" -> "B"
                                    "irg_sabkezendegi" -> "C"
                                    "irg_gardeshgari" -> "D"
                                    "irg_chehreha" -> "E"
                                    "irg_farhang_honar" -> "I"
                                    "irg_ashpazi" -> "F"
                                    "irg_salamat" -> "G"
                                    "irg_decoration" -> "H"
                                    "irg_moafaghiyat" -> "J"
                                    "irg_it" -> "K"
                                    "irg_sargarmi" -> "L"
                                    else -> null
                                }
                            }

                            // The first category's id is replaced with "0" before the list is
                            // reversed, for example ids a, b, c become c, b, "0". The list holds
                            // only server categories, not the fixed tabs added below.
                            tabIds[0] = "0"
                            tabIds.reverse()


                            // The menu keeps the original server order but drops the first
                            // category, so categories a, b, c give menu entries b and c.
                            val menuModels: ArrayList<MenuModel> = ArrayList(data.ir.map {
                                MenuModel(null, it.icon, it.name)
                            })

                            menuModels.removeAt(0)

                            // After the reversal, one fixed tab is put in front and three are
                            // appended, each with a different trailing boolean set. With shown a,
                            // b, c the stored order is fixed, c, b, a, fixed, fixed, fixed, and
                            // the stored size is 7.
                            data.ir.reverse()
                            data.ir.add(0,
                                IrCatsMainModel(
                                    "", false, "کسب و کارها", null, null, null, null, null,
                                    true, false, false
                                ))
                            data.ir.add(
                                IrCatsMainModel(
                                    "", false, "فوتبال", null, null, null, null, null,
                                    false, false, false, true
                                )
                            )
                            data.ir.add(
                                IrCatsMainModel(
                                    "", false, "پیشخان", null, null, null, null, null,
                                    false, true, false
                                )
                            )

                            data.ir.add(
                                IrCatsMainModel(
                                    "", false, "", null, null, null, null, null,
                                    false, false, true
                                )
                            )


                            //save data
                            Options.setIrCategories(data.ir)
                            Options.setIrTabsSize(data.ir.size)
                            Options.setIrTabsIdList(tabIds)
                            Options.setComCategories(data.com)
                            Options.setNewDatabaseAvailable(false)
                            Options.setFirstOpen()
                            // Storing the version code here stops onCreate from refetching config on later
                            // opens of this build.
                            Options.setFirstVersion(BuildConfig.VERSION_CODE)
                            Options.setMenuCategoryList(menuModels)
                            Options.setLastConfigDay()
                            // Only a first open builds the UI here, because the config branch of
                            // onCreate did not set up tabs. The changelog is shown only when no
                            // update dialog is pending.
                            if (isFirstOpen) {
                                mainActivity.runOnUiThread {
                                    val handler = Handler()
                                    handler.postDelayed({
                                        mainActivity.setMenu()
                                        mainActivity.setFragments(getMainViewPagerAdapter())
                                    }, minSplashDuration)

                                    handler.postDelayed({
                                        mainActivity.setSplashGone()
                                        if (!Options.isNewVersionAvailable())
                                            mainActivity.showChangeLogDialog()
                                    }, splashDuration)
                                }//UI
                            }

                            return@launch
                        }
                    }
                }
                else -> {}
            }
            // Reached on any failure, no shown category, or cached response; only a first open
            // reports it, because there is no stored data to fall back to.
            if (isFirstOpen) {
                mainActivity.onFailure()
            }
        }
    }


    /**
     * Stops the slider timer and cancels every request in flight through ApiClient whenever the
     * screen pauses.
     */
    override fun onPause() {
        Options.stopSliderTimer()
        ApiClient.cancelAllRequest()
    }

    /**
     * Tab order follows the stored category list, and each tab gets the category's name and id.
     */
    private fun getMainViewPagerAdapter(): MainViewPagerAdapter {
        val adapter =
            MainViewPagerAdapter(mainActivity.supportFragmentManager)
        val list = Options.getIrCatList()

        list.forEach {
            adapter.addFragment(addFragment(it), it.name, it.id)
        }
        list.clear()
        return adapter
    }

    /**
     * The first flag that matches wins. An entry with none of the flags set becomes a MainFragment
     * that receives the whole model as the "CAT_MODEL" parcelable.
     */
    private fun addFragment(catModel: IrCatsMainModel): Fragment {
        if (catModel.isKasbokar) {
            return FragmentCom()
        } else if (catModel.isPishkhan) {
            return FragmentPishkhan()
        } else if (catModel.isFavs) {
            return FragmentFavs()
        } else if (catModel.isFootball) {
            return FootballMainFragmentMain()
        } else {
            val f = MainFragment()
            val b = Bundle()
            b.putParcelable("CAT_MODEL", catModel)
            f.arguments = b
            return f
        }
    }


    //AdConfig
    private fun checkAdConfig() {
        // Fetches only a small version record first; the full ad config is downloaded only when
        // that version differs from the stored one. Cached or failed responses are ignored without
        // telling the user.
        GlobalScope.launch {
            when (val results = model.getAdConfigVersion()) {
                is WebServiceResult.Success -> {
                    if (results.data.raw().cacheResponse() == null && results.data.body() != null) {
                        val data = results.data.body()!!

                        if (data.version != Options.getAdConfigVersion()) {
                            getAdConfig()
                        }
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * The version is stored together with the configs, so a later check against the same server
     * version skips the download.
     */
    private fun getAdConfig() {
        GlobalScope.launch {
            when (val results = model.getAdConfig()) {
                is WebServiceResult.Success -> {
                    if (results.data.raw().cacheResponse() == null && results.data.body() != null) {
                        val data = results.data.body()!!
                        Options.setAdConfigVersion(data.version)
                        Options.setAdConfig(data.configs)
                    }
                }
                else -> {}
            }
        }
    }

}
