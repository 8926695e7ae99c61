/*
 * Declares the presenter's operations: loading a page of the list, setting and cancelling
 * category, discount, reserve and location filters, and handling location permission.
 */
package ir.pridevia.app.com.mvp.list

import android.content.Intent
import android.text.Editable

interface ComListPresenter{
    fun getNewsList(pageType: Int)
    fun cancelCatFilter()
    fun cancelDiscountFilter()
    fun onCreate(intent: Intent)
    fun setSelectedCatId(id: String)
    fun setViewFilterParams(keyword: String, isDiscount: Boolean)
    fun onCatDialogEditTextChanged(s: Editable?)
    fun setCatParams(id: String, name: String, isFromMainList: Boolean)
    /**
     * isNear defaults to false, so callers that omit it need not pass it.
     */
    fun setLocationParams(name: String, lat: String, lng: String, forceUpdate: Boolean, isNear: Boolean = false)
    fun onNearFABClicked(activity: ComListActivity)
    fun onLocationPermissionGranted(activity: ComListActivity)
    fun cancelReserveFilter()
    fun getLocations()
    fun cancelLocationFilter()
}
