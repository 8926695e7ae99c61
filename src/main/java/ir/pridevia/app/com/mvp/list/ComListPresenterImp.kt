/*
 * Keeps the ad list's filter state (category, location, keyword, discount, page), turns it into a
 * search URL, loads pages through the model in coroutines and passes results and filter labels
 * back to the view. Each setter or cancel method changes its fields, then asks the view to reload
 * and redraws the filters with setViewFilters. A near-me location comes from the LocationManager's
 * last known fix, or from a one-shot listener after the Play services settings check; both end in
 * onGetLocation. Category dialog searches filter the category tree from Options, either the top
 * level or the children of the group chosen with setSelectedCatId.
 */
package ir.pridevia.app.com.mvp.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter
import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.data.model.ComCatsMainModel

import java.net.URLEncoder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


class ComListPresenterImp(val view: ComListView, val model: ComListModel) : ComListPresenter {
    /**
     * One-based page number sent in the URL; getNewsList(0), setLocationParams and onGetLocation
     * set it back to 1.
     */
    private var page = 1
    /**
     * "0" means no category filter; every catId != "0" check passed to setViewFilters depends on
     * this value.
     */
    private var catId = "0"
    private var catName = ""
    private var locationName = ""
    /**
     * lat and lng stay strings because they are pasted straight into the URL; "0" means no
     * location is chosen.
     */
    private var lat = "0"
    private var lng = "0"
    private var searchKeyword = ""
    /**
     * Holds the full query suffix, either empty or "&hasDiscount=true", so it can be added to the
     * URL as it is.
     */
    private var discount = ""
    /**
     * Empty means the category dialog lists top-level categories; otherwise it holds the id of the
     * group whose children are searched.
     */
    private var selectedCatIdFromDialog = ""

    override fun onCreate(intent: Intent) {
        // Nothing loads unless the extras contain "ID"; without it the method returns before any
        // list request or filter update.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("ID")) {
                catId = intent.extras!!.getString("ID")!!
                catName = intent.extras!!.getString("NAME")!!
                App.countEvent("COM_LIST_OPENED")
            } else return
            if (intent.extras!!.containsKey("L")) {
                locationName = intent.extras!!.getString("L")!!
                // LAT and LNG are read as doubles and turned into text, for example 35.7 becomes
                // "35.7".
                lat = intent.extras!!.getDouble("LAT").toString()
                lng = intent.extras!!.getDouble("LNG").toString()
            }
            if (intent.extras!!.containsKey("KEYWORD")) {
                searchKeyword = intent.extras!!.getString("KEYWORD")!!
            }
            view.getNewsList()
            // The first four arguments say which filters are active (keyword, category, location,
            // discount); the last three are the labels to show.
            view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", locationName.isNotEmpty(), discount.isNotEmpty(), searchKeyword, catName, locationName)
        }
    }

    override fun setSelectedCatId(id: String) {
        selectedCatIdFromDialog = id
    }

    override fun setViewFilterParams(keyword: String, isDiscount: Boolean) {
        searchKeyword = keyword
        discount = if (isDiscount) "&hasDiscount=true" else ""
        view.getNewsList()
        view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", locationName.isNotEmpty(), discount.isNotEmpty(), searchKeyword, catName, locationName)
    }

    override fun getLocations() {
        GlobalScope.launch {
            when (val services = model.getLocationList()) {
                is WebServiceResult.Success -> view.onGetLocationList(services.data)
                is WebServiceResult.Error -> view.onGetLocationListFailed()
            }
        }
    }

    /**
     * Always resets paging; with forceUpdate false it only stores the coordinates for a later
     * reload, so nothing is shown yet.
     */
    override fun setLocationParams(name: String, lat: String, lng: String, forceUpdate: Boolean, isNear: Boolean) {
        this.locationName = name
        this.lat = lat
        this.lng = lng
        page = 1
        if (forceUpdate) {
            view.setFABIcon(isNear)
            view.getNewsList()
            // The location flag is passed as true directly, because a location has just been set,
            // even when the name is empty.
            view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", true, discount.isNotEmpty(), searchKeyword, catName, locationName)
        }
    }

    override fun setCatParams(id: String, name: String, isFromMainList: Boolean) {
        this.catId = id
        this.catName = name
        // When isFromMainList is false the category is only stored, and a later reload uses it.
        if (isFromMainList) {
            view.getNewsList()
            view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", locationName.isNotEmpty(), discount.isNotEmpty(), searchKeyword, catName, locationName)
        }
    }

    override fun getNewsList(pageType: Int) {
        // 0 reloads from the first page, 1 loads the next page
        when (pageType) {
            0 -> page = 1
            1 -> page++
        }
        // launch with no dispatcher runs on Dispatchers.Default, so the view callbacks below are
        // made from that coroutine and not from the main thread.
        GlobalScope.launch {
            val url = getComListUrl(catId, lat, lng, page, searchKeyword, discount)
            val services = model.getNewsList(url)
            // showList is called before the result is checked, so it runs for a success, an error
            // and a null body alike.
            view.showList()
            when (services) {
                is WebServiceResult.Success -> {
                    // A null body returns after showList with no other view callback, so neither
                    // the list nor the failure handler hears of it.
                    if (services.data.body() == null) return@launch
                    // Items with no id or title are dropped in place; this is why item.id!! just
                    // below cannot fail.
                    val items = (services.data.body() as ArrayList<AdsListModel>).apply { removeAll { it.id == null || it.title == null } }
                    val collectionIds = ArrayList<Int?>().apply {
                        for (item in items)
                            add(item.id!!)
                    }
                    when {
                        // An empty first page clears the list and shows the no-items state; an
                        // empty later page only sends an empty update, so the items already loaded
                        // stay.
                        items.isEmpty() -> if (page == 1) {
                            view.setNewsList(items, collectionIds)
                            view.onNotItemFound()
                        } else {
                            view.updateNewsList(items, collectionIds)
                        }
                        else -> {
                            // A response with no network part was served from the HTTP cache, and
                            // the view is told so.
                            if (services.data.raw().networkResponse() == null) {
                                view.isFromCache()
                            }
                            if (page == 1) {
                                view.setNewsList(items, collectionIds)
                                view.onYesItem()
                            } else {
                                view.updateNewsList(items, collectionIds)
                            }
                        }
                    }
                }
                is WebServiceResult.Error -> view.getNewsListFailed()
            }
        }
    }

    /**
     * Clears the category back to the "0" sentinel and reloads, keeping the keyword, location and
     * discount.
     */
    override fun cancelCatFilter() {
        catId = "0"
        catName = ""
        view.getNewsList()
        view.setViewFilters(searchKeyword.isNotEmpty(), false, locationName.isNotEmpty(), discount.isNotEmpty(), searchKeyword, catName, locationName)
    }

    override fun cancelLocationFilter() {
        // Resets to the no-location sentinels and the normal FAB icon before reloading.
        locationName = ""
        lat = "0"
        lng = "0"
        view.setFABIcon(false)
        view.getNewsList()
        view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", false, discount.isNotEmpty(), searchKeyword, catName, locationName)
    }

    /**
     * Changes no field; it only reloads and redraws the filters with the discount flag shown as
     * off.
     */
    override fun cancelReserveFilter() {
        view.getNewsList()
        view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", locationName.isNotEmpty(), false, searchKeyword, catName, locationName)
    }

    override fun cancelDiscountFilter() {
        discount = ""
        view.getNewsList()
        view.setViewFilters(searchKeyword.isNotEmpty(), catId != "0", locationName.isNotEmpty(), false, searchKeyword, catName, locationName)
    }

    override fun onNearFABClicked(activity: ComListActivity) {
        // If near-me is already the active location, the button turns it off; otherwise it asks
        // for coarse location permission first, or continues at once if permission is already
        // granted.
        when (locationName) {
            "اطراف من" -> cancelLocationFilter()
            else -> when {
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
                else -> onLocationPermissionGranted(activity)
            }
        }
    }

    /**
     * Returns true only when a provider exists and no last fix is known, which means the caller
     * must wait; when a cached fix exists it is applied and false is returned, and a missing
     * LocationManager or provider also gives false.
     */
    fun getLastLocation(activity: ComListActivity, requestUpdates: Boolean): Boolean {
        val providerLocation = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val criteria = Criteria()
        val waitForLocationListener = providerLocation?.run {
            getBestProvider(criteria, false)?.run {
                val lastLocation: Location? = getLastKnownLocation(this)
                when (lastLocation) {
                    null ->
                        if (requestUpdates)
                            // Asks for updates at most every 400 ms or 1 metre; this happens only
                            // when requestUpdates is true, but the method still returns true when
                            // it is false.
                            requestLocationUpdates(this, 400, 1F, object : LocationListener {
                                // One fix is enough: the listener is removed as it arrives.
                                override fun onLocationChanged(location: Location) {
                                    removeUpdates(this)
                                    onGetLocation(location)
                                }
                                override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
                                override fun onProviderEnabled(provider: String) {}
                                override fun onProviderDisabled(provider: String) {}
                            })
                    else -> {
                        onGetLocation(lastLocation)
                        return false
                    }
                }
                // Returns from getLastLocation itself, so the `== true` below matters only when
                // there is no LocationManager or no provider, and then the result is false.
                return@getLastLocation true
            }
        } == true
        return waitForLocationListener
    }

    override fun onLocationPermissionGranted(activity: ComListActivity) {
        // Coordinates already found for "near me" are reapplied and no new fix is requested; a
        // place picked from the list still asks where the user is.
        if (this.lat != "0" && locationName == "اطراف من") {
            this.onGetLocation()
            return
        }

        // The first call only probes for a cached fix; updates are requested later, after the
        // settings check has succeeded.
        var waitForLocationListener = getLastLocation(activity, false)
        if (!waitForLocationListener) return

        // Build the Location Settings request object
        val builder = LocationSettingsRequest.Builder().apply {
            // One balanced-power request with numUpdates 1 is enough to check whether location
            // settings allow a fix; `?: return` leaves the method if create() returns null.
            addLocationRequest(LocationRequest.create()?.apply {
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                interval = 100
                fastestInterval = 1000
                numUpdates = 1
            } ?: return)
            setAlwaysShow(true)
        }
        // Both listeners are tied to the activity and write to the local waitForLocationListener,
        // which the delayed task reads afterwards.
        LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
                .addOnSuccessListener(activity) { waitForLocationListener = getLastLocation(activity, true) }
                .addOnFailureListener(activity) { e ->
                    when (e) {
                        is ResolvableApiException -> {
                            // For a settings problem the user can fix, waiting is cancelled and
                            // the view gets the exception so it can show the settings dialog;
                            // other failures are ignored.
                            waitForLocationListener = false
                            view.onGPSError(e)
                        }
                    }
                }
        // After 200 ms the view shows a waiting state only if a listener is still expected, so a
        // cached fix or a settings error never shows it.
        Handler(Looper.myLooper()!!).postDelayed({
            if (waitForLocationListener)
                view.waitForLocation()
        }, 200)
    }

    /**
     * With no location the stored lat and lng are kept, which lets onLocationPermissionGranted
     * reapply an earlier near-me fix.
     */
    private fun onGetLocation(location: Location? = null) {
        if (location != null) {
            lat = location.latitude.toString()
            lng = location.longitude.toString()
        }
        page = 1
        // Stores the coordinates under the fixed near-me name that onNearFABClicked and
        // onLocationPermissionGranted compare against, then reloads with the near icon.
        setLocationParams("اطراف من", lat, lng, true, true)
    }

    override fun onCatDialogEditTextChanged(s: Editable?) {
        // The search is a case-sensitive substring match on name, and each keystroke builds a new
        // adapter.
        when (selectedCatIdFromDialog) {
            "" -> {
                val filteredList = ArrayList<ComCatsMainModel>()
                for (item in Options.getComCatList())
                    if (item.name.contains(s.toString()))
                        filteredList.add(item)
                // Casting view to Context requires the view to be an Android Context, for example
                // the activity.
                view.setCatDialogListAdapter(CatsAllAdapter(view as Context, filteredList), null, s.toString())

            }
            else -> {
                val filteredListInner = ArrayList<ComCatsChildModel>()
                var list = ArrayList<ComCatsChildModel>()
                for (item in Options.getComCatList())
                    // If no group matches the selected id, list stays empty and the dialog shows
                    // no children.
                    if (item.id == selectedCatIdFromDialog)
                        list = item.group as ArrayList<ComCatsChildModel>

                for (item in list)
                    if (item.name.contains(s.toString()))
                        filteredListInner.add(item)
                view.setCatDialogListAdapter(null, CatsInnerAdapter(view as Context, filteredListInner), null)

            }
        }
    }

    /**
     * For example catId "5", lat and lng "0", page 2, keyword "a b" and the discount suffix give
     * ...groupId=5&lat=0&lng=0&threshold=2&page=2&pageSize=20&q=a+b&hasDiscount=true.
     */
    private fun getComListUrl(catId: String, lat: String, lng: String, page: Int, searchKeyword: String, takhfif: String): String =
            "https://ads.example/Services/Ads/Search?version=3&groupId=" + catId + "&lat=" + lat + "&lng=" + lng +
                    "&threshold=2&page=" + page + "&pageSize=20&q=" + URLEncoder.encode(searchKeyword, "UTF-8") + takhfif
}
