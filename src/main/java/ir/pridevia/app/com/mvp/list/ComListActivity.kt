/*
 * Shows a paged list of business ads as the view side of ComListPresenter. Buttons and filter
 * chips call the presenter, which answers through the ComListView callbacks; these switch to the
 * main thread with runOnUiThread. The presenter owns the filters and reports them back through
 * setViewFilters, and the activity keeps the keyword and discount from it to prefill the filter
 * dialog. A fresh load starts from page 0 with no adapter, and later pages are appended by
 * updateNewsList until an empty page sets the adapter's isEnded.
 */
package ir.pridevia.app.com.mvp.list

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException

import ir.pridevia.app.R
import ir.pridevia.app.com.adapter.AdListAdapter
import ir.pridevia.app.com.adapter.CatsAllAdapter
import ir.pridevia.app.com.adapter.CatsInnerAdapter
import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.com.model.LocationsModel
import ir.pridevia.app.com.mvp.add_ad.AddAdActivity
import ir.pridevia.app.data.model.ComCatsChildModel
import ir.pridevia.app.data.model.ComCatsMainModel
import ir.pridevia.app.ui.base.BaseActivity

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The business list: ads of a category, filtered by keyword, discount, location or "near me".
 */
class ComListActivity : BaseActivity(), ComListView {

    /**
     * Receives the starting intent in onCreate, after every listener is set.
     */
    private val presenter: ComListPresenter = ComListPresenterImp(this, ComListModelImp())
    private lateinit var rvList: RecyclerView
    private var catDialog: Dialog? = null
    /**
     * Copies of the presenter's keyword and discount filters, refreshed by each setViewFilters
     * call. The keyword chip passes hasDiscount back, so cancelling the keyword keeps the discount
     * filter.
     */
    private var hasDiscount = false
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_com_list)
        rvList = findViewById(R.id.rv_com_list)
        rvList.layoutManager = LinearLayoutManager(this)

        findViewById<TextView>(R.id.bt_com_cat).setOnClickListener { showCatDialog() }
        findViewById<TextView>(R.id.bt_com_location).setOnClickListener { presenter.getLocations() }
        findViewById<TextView>(R.id.bt_com_filter).setOnClickListener { showFilterDialog() }
        findViewById<TextView>(R.id.bt_com_near).setOnClickListener { presenter.onNearFABClicked(this) }
        findViewById<TextView>(R.id.bt_com_add_ad).setOnClickListener { startActivity(Intent(this, AddAdActivity::class.java)) }
        // Tapping a filter chip cancels that filter.
        findViewById<TextView>(R.id.tv_filter_keyword).setOnClickListener { presenter.setViewFilterParams("", hasDiscount) }
        findViewById<TextView>(R.id.tv_filter_cat).setOnClickListener { presenter.cancelCatFilter() }
        findViewById<TextView>(R.id.tv_filter_location).setOnClickListener { presenter.cancelLocationFilter() }
        findViewById<TextView>(R.id.tv_filter_discount).setOnClickListener { presenter.cancelDiscountFilter() }
        findViewById<ImageView>(R.id.iv_com_retry).setOnClickListener { getNewsList() }

        presenter.onCreate(intent)
    }

    private fun showFilterDialog() {
        val v = layoutInflater.inflate(R.layout.com_filter_dialog, null)
        // The dialog opens with the filters now in force, and the apply button hands both fields
        // back. Dismissing it without applying changes nothing.
        v.findViewById<EditText>(R.id.et_filter_keyword).setText(keyword)
        v.findViewById<CheckBox>(R.id.cb_filter_discount).isChecked = hasDiscount
        AlertDialog.Builder(this).setView(v)
            .setPositiveButton("اعمال") { _, _ ->
                presenter.setViewFilterParams(v.findViewById<EditText>(R.id.et_filter_keyword).text.toString(), v.findViewById<CheckBox>(R.id.cb_filter_discount).isChecked)
            }.show()
    }

    private fun showCatDialog() {
        catDialog = Dialog(this).apply {
            setContentView(R.layout.com_cat_dialog)
            findViewById<RecyclerView>(R.id.rv_catDialog).layoutManager = LinearLayoutManager(this@ComListActivity)
            findViewById<EditText>(R.id.et_catDialog_search).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = presenter.onCatDialogEditTextChanged(s)
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            show()
        }
        // Each opening starts at the top-level categories, then filters once with the search box's
        // current text, which is empty in a new dialog.
        presenter.setSelectedCatId("")
        presenter.onCatDialogEditTextChanged(catDialog!!.findViewById<EditText>(R.id.et_catDialog_search).text)
    }

    fun closeCatDialog(id: String, name: String) {
        catDialog?.dismiss()
        // Applies the picked category through the presenter once the dialog is gone.
        presenter.setCatParams(id, name, true)
    }

    fun resumeCatDialogFromList(group: ArrayList<ComCatsChildModel>, list: ArrayList<ComCatsMainModel>, id: String) {
        // The id must be selected first: clearing the search text next fires the watcher, whose
        // query then runs against this category and lists its children.
        presenter.setSelectedCatId(id)
        catDialog?.findViewById<EditText>(R.id.et_catDialog_search)?.setText("")
    }

    override fun setCatDialogListAdapter(allAdapter: CatsAllAdapter?, innerAdapter: CatsInnerAdapter?, query: String?) {
        // The all-categories adapter is used when both are given; the query is not used here.
        runOnUiThread { catDialog?.findViewById<RecyclerView>(R.id.rv_catDialog)?.adapter = allAdapter ?: innerAdapter }
    }

    override fun getNewsList() {
        runOnUiThread {
            rvList.adapter = null
            findViewById<ImageView>(R.id.iv_com_retry).visibility = View.GONE
            findViewById<TextView>(R.id.tv_com_not_found).visibility = View.GONE
            findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = View.VISIBLE
            // The presenter is called inside the posted block, so the request starts only after
            // the old adapter is removed and the spinner shows.
            presenter.getNewsList(0)
        }
    }

    override fun setViewFilters(hasKeyword: Boolean, hasCat: Boolean, hasLocation: Boolean, hasDiscount: Boolean, keyword: String, catName: String, locationName: String) {
        this.hasDiscount = hasDiscount
        this.keyword = keyword
        runOnUiThread {
            setChip(R.id.tv_filter_keyword, hasKeyword, keyword)
            setChip(R.id.tv_filter_cat, hasCat, catName)
            setChip(R.id.tv_filter_location, hasLocation, locationName)
            setChip(R.id.tv_filter_discount, hasDiscount, "تخفیف دار")
        }
    }

    private fun setChip(id: Int, isShown: Boolean, text: String) {
        findViewById<TextView>(id).run {
            // Each chip reads as its label plus a cross, such as "تخفیف دار ✕", and is hidden
            // while its filter is off.
            this.text = "$text ✕"
            visibility = if (isShown) View.VISIBLE else View.GONE
        }
    }

    override fun onGetLocationList(list: ArrayList<*>) {
        // The presenter sends LocationsModel items here. Each row shows a name, and the tapped
        // index picks that location's name and coordinates.
        val locations = list as ArrayList<LocationsModel>
        runOnUiThread {
            AlertDialog.Builder(this).setItems(locations.map { it.name }.toTypedArray()) { _, i ->
                presenter.setLocationParams(locations[i].name, locations[i].lat, locations[i].lng, true)
            }.show()
        }
    }

    override fun onGetLocationListFailed() = toast("عدم ارتباط با سرور")

    override fun setFABIcon(isNear: Boolean) {
        // The label names the action a tap will take: cancelling near-me while it is on.
        runOnUiThread { findViewById<TextView>(R.id.bt_com_near).text = if (isNear) "لغو اطراف من" else "اطراف من" }
    }

    override fun showList() {
        runOnUiThread { findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = View.GONE }
    }

    override fun setNewsList(items: ArrayList<AdsListModel>, ids: ArrayList<Int?>) {
        // The last argument tells the new adapter whether the first page was already empty.
        runOnUiThread { rvList.adapter = AdListAdapter(this, items, presenter, items.isEmpty()) }
    }

    override fun updateNewsList(items: ArrayList<AdsListModel>, ids: ArrayList<Int?>) {
        runOnUiThread {
            (rvList.adapter as? AdListAdapter)?.run {
                // An empty page is the end of the list.
                isEnded = items.isEmpty()
                // Appends to the adapter's own list and redraws every row.
                list.addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * onNotItemFound and onYesItem only toggle the "not found" text; the list itself is left to
     * setNewsList.
     */
    override fun onNotItemFound() {
        runOnUiThread { findViewById<TextView>(R.id.tv_com_not_found).visibility = View.VISIBLE }
    }

    override fun onYesItem() {
        runOnUiThread { findViewById<TextView>(R.id.tv_com_not_found).visibility = View.GONE }
    }

    override fun isFromCache() = toast("توجه : به دلیل عدم ارتباط دستگاه شما به اینترنت، اطلاعات از حافظه آفلاین نشان داده شده است.")

    override fun getNewsListFailed() {
        runOnUiThread {
            // With no adapter nothing has loaded yet, so the full-screen retry icon appears. With
            // one, the adapter is flagged and redrawn, which leaves earlier pages on screen.
            val adapter = rvList.adapter as? AdListAdapter
            if (adapter == null) {
                findViewById<ImageView>(R.id.iv_com_retry).visibility = View.VISIBLE
            } else {
                adapter.getListFail = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onGPSError(e: ResolvableApiException) {
        // Shows the system dialog for turning on location; its answer arrives in onActivityResult
        // with request code 2.
        runOnUiThread { e.startResolutionForResult(this, 2) }
    }

    override fun waitForLocation() = toast("در حال یافتن موقعیت شما...")

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first permission under request code 1 resumes near-me; a denial does
        // nothing.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) presenter.onLocationPermissionGranted(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The GPS settings dialog was accepted.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) presenter.onLocationPermissionGranted(this)
    }
}
