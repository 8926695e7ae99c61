/*
 * Callbacks the ad-posting presenter uses to drive its screen: permission results, the outcome of
 * creating an ad, the two login dialog steps and their loading state, toasts, and the category
 * list adapters.
 */
package ir.pridevia.app.com.mvp.add_ad

import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter

interface View {
    fun hasPermission()

    fun noPermission()

    fun getPermissionFailed()

    fun onCreateAdSuccess()

    fun onCreateAdFailure()

    fun onGetVerificationCode()

    fun isLoginDialogLoading()

    fun isLoginDialogLoaded()

    fun notLoggedIn()

    fun isLoggedIn()
    fun showToast(msg: String)

    fun setCatsDialogListAdapter(adapter: CatsAllAdapter)
    fun setCatsDialogListInnerAdapter(adapter: CatsInnerAdapter)
}
