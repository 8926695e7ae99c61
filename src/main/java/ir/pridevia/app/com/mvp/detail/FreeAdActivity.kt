/*
 * Loads one free ad by the int ID extra and fills the detail layout with it, showing a retry icon
 * when the request fails. showMapAndRegions, also used by SpecialAdActivity, then wires the map
 * button and one tappable row per region, so both layouts need bt_ad_map and ll_ad_regions.
 */
package ir.pridevia.app.com.mvp.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import ir.pridevia.app.R
import ir.pridevia.app.com.model.ad.RegionModel
import ir.pridevia.app.com.mvp.list.ComListActivity
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.ui.base.BaseActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * A free ad: its contact details, address, description and regions.
 */
class FreeAdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_ad)
        findViewById<ImageView>(R.id.iv_ad_retry).setOnClickListener { getAd() }
        getAd()
    }

    private fun getAd() {
        findViewById<ImageView>(R.id.iv_ad_retry).visibility = View.GONE
        // The request runs in a GlobalScope coroutine and awaits the call's result. Every view
        // change is posted back with runOnUiThread, and an exception from the request shows the
        // retry icon.
        GlobalScope.launch {
            try {
                // A missing ID extra requests id 0.
                val ad = ApiClient.client.getFreeAdAsync("https://ads.example/Services/Ads/Get?id=" + intent.getIntExtra("ID", 0)).await()
                runOnUiThread {
                    findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_ad_title).text = ad.title
                    findViewById<TextView>(R.id.tv_ad_group).text = ad.groupName
                    // A discount of 0 shows nothing; 15 shows "15% تخفیف".
                    findViewById<TextView>(R.id.tv_ad_discount).text = if (ad.discount != 0) ad.discount.toString() + "% تخفیف" else ""
                    // Landline numbers come before mobile ones, one per line.
                    findViewById<TextView>(R.id.tv_ad_phones).text = (ad.phone + ad.mobile).joinToString("\n")
                    findViewById<TextView>(R.id.tv_ad_address).text = ad.address
                    findViewById<TextView>(R.id.tv_ad_description).text = ad.description
                    // An empty image URL leaves the image view as it is.
                    if (ad.image.isNotEmpty()) Glide.with(this@FreeAdActivity).load(ad.image).into(findViewById(R.id.iv_ad_image))
                    showMapAndRegions(this@FreeAdActivity, ad.hasMap, ad.latLng, ad.regions, ad.groupId, ad.groupName)
                }
            } catch (e: Exception) {
                runOnUiThread { findViewById<ImageView>(R.id.iv_ad_retry).visibility = View.VISIBLE }
            }
        }
    }
}

/**
 * The map button opens latLng ("lat,lng") in a maps app; each region opens the list of the ad's
 * group around that region.
 */
fun showMapAndRegions(activity: Activity, hasMap: Boolean, latLng: String?, regions: List<RegionModel>?, groupId: Int, groupName: String?) {
    activity.findViewById<TextView>(R.id.bt_ad_map).run {
        // The button is shown only when the ad has a map and a position. A tap opens a geo: URI
        // such as "geo:35.7,51.4" in any app that handles it.
        visibility = if (hasMap && latLng != null) View.VISIBLE else View.GONE
        setOnClickListener { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latLng"))) }
    }
    val llRegions = activity.findViewById<LinearLayout>(R.id.ll_ad_regions)
    // Cleared first so a second load does not stack a second copy of the regions.
    llRegions.removeAllViews()
    regions?.forEach { region ->
        llRegions.addView(TextView(activity).apply {
            text = region.Name
            setOnClickListener {
                // GeoPos is "lat,lng": "35.7,51.4" sends LAT 35.7 and LNG 51.4, with the region's
                // name as L, to the list of the ad's group.
                val geoPos = region.GeoPos.split(",")
                activity.startActivity(Intent(activity, ComListActivity::class.java)
                    .putExtra("ID", groupId.toString())
                    .putExtra("NAME", groupName ?: "")
                    .putExtra("L", region.Name)
                    .putExtra("LAT", geoPos[0].toDouble())
                    .putExtra("LNG", geoPos[1].toDouble()))
            }
        })
    }
}
