/*
 * Lists the UI operations a main screen exposes: toasts, failure state, tab pages, menu, splash
 * hiding, and the changelog, update and maintenance dialogs.
 */
package ir.pridevia.app.ui.main

import ir.pridevia.app.Options
import ir.pridevia.app.adapter.MainViewPagerAdapter

interface MainView {

    fun toast(toast: String)

    fun onFailure()

    /**
     * A call that omits currentTab gets Options.getDefaultTabPosition(), evaluated at that call.
     */
    fun setFragments(adapter: MainViewPagerAdapter, currentTab: Int = Options.getDefaultTabPosition())

    fun setMenu()

    fun setSplashGone()

    fun setSplashGoneSoon()

    fun showChangeLogDialog(firstShow: Boolean = true)

    fun showForceUpdateDialog()

    fun showSoftUpdateDialog()

    fun showIsMaintenanceDialog()
}
