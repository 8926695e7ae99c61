/*
 * Shows one special ad, its related ads and its comments, and posts one comment and one rating per
 * ad. The ad id is read from the intent once in onCreate, and every request builds its URL from
 * it. Each request runs in a GlobalScope coroutine and posts its view changes with runOnUiThread.
 * Options records whether this device already commented or rated; setCommentAndRateForms reads
 * that record both on start and after each successful send to hide the matching form.
 */
package ir.pridevia.app.com.mvp.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.com.adapter.adDetail.WorkTimesAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.ui.base.BaseActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * A special ad: everything a free ad shows plus its links, gallery, amenities, working hours,
 * ratings, articles and related ads, and its comments. A user comments on and rates an ad once.
 */
class SpecialAdActivity : BaseActivity() {

    /**
     * The ad id from the ID extra; 0 when the extra is missing.
     */
    private var id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_ad)
        id = intent.getIntExtra("ID", 0)
        findViewById<RecyclerView>(R.id.rv_ad_work_times).layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.iv_ad_retry).setOnClickListener { getAd() }
        findViewById<TextView>(R.id.bt_comment_send).setOnClickListener { sendComment() }
        findViewById<TextView>(R.id.bt_rate_send).setOnClickListener { sendRating() }
        setCommentAndRateForms()
        getAd()
        getComments()
    }

    private fun setCommentAndRateForms() {
        // Keyed by the id as a string; the date shown is the one sendComment saved.
        if (Options.containsInCommentedIds(id.toString())) {
            findViewById<ConstraintLayout>(R.id.cl_comment_form).visibility = View.GONE
            findViewById<TextView>(R.id.tv_commented).text = "نظر شما در تاریخ " + Options.getCommentedIdDate(id.toString()) + " ثبت شده است"
        }
        if (Options.containsInRatedIds(id.toString()))
            // Unlike the comment form, a rated ad gets no note, only a hidden form.
            findViewById<ConstraintLayout>(R.id.cl_rate_form).visibility = View.GONE
    }

    private fun getAd() {
        findViewById<ImageView>(R.id.iv_ad_retry).visibility = View.GONE
        GlobalScope.launch {
            try {
                // The two requests run one after the other. If either fails, nothing is drawn and
                // only the retry icon appears.
                val ad = ApiClient.client.getSpecialAdAsync("https://ads.example/Services/Ads/Get?id=$id").await()
                val related = ApiClient.client.getRelatedAdsAsync("https://ads.example/Services/Ads/Related?id=$id").await()
                runOnUiThread {
                    findViewById<MaterialProgressBar>(R.id.anim_loading).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_ad_title).text = ad.title
                    findViewById<TextView>(R.id.tv_ad_motto).text = ad.motto
                    findViewById<TextView>(R.id.tv_ad_group).text = ad.groupName
                    findViewById<TextView>(R.id.tv_ad_discount).text = if (ad.discount != 0) ad.discount.toString() + "% تخفیف" else ""
                    findViewById<TextView>(R.id.tv_ad_phones).text = (ad.phone + ad.mobile).joinToString("\n")
                    findViewById<TextView>(R.id.tv_ad_address).text = ad.address
                    findViewById<TextView>(R.id.tv_ad_description).text = ad.description
                    // Missing links are left out, so no blank lines appear between the present
                    // ones.
                    findViewById<TextView>(R.id.tv_ad_links).text = listOfNotNull(ad.website, ad.catalog, ad.instagram, ad.telegram).joinToString("\n")
                    findViewById<TextView>(R.id.tv_ad_videos).text = ad.videoGallery.joinToString("\n")
                    findViewById<TextView>(R.id.tv_ad_amenities).text = ad.amenities?.joinToString("\n")
                    // Each rating is one line: name "Service", value 4.5 and count 12 give
                    // "Service : 4.5 (12)".
                    findViewById<TextView>(R.id.tv_ad_ratings).text = ad.ratings.joinToString("\n") { it.name + " : " + it.value + " (" + it.count + ")" }
                    findViewById<TextView>(R.id.tv_ad_articles).text = ad.articles.joinToString("\n\n") { it.title + "\n" + it.summary }
                    findViewById<TextView>(R.id.tv_ad_related).text = related.joinToString("\n") { it.title }
                    // A null workingHours gives an empty list rather than no adapter.
                    findViewById<RecyclerView>(R.id.rv_ad_work_times).adapter = WorkTimesAdapter(this@SpecialAdActivity, ArrayList(ad.workingHours ?: listOf()))
                    Glide.with(this@SpecialAdActivity).load(ad.image).into(findViewById(R.id.iv_ad_image))
                    if (ad.cover != null) Glide.with(this@SpecialAdActivity).load(ad.cover).into(findViewById(R.id.iv_ad_cover))
                    findViewById<TextView>(R.id.bt_ad_reserve).run {
                        // The reserve button shows only when the ad has a reserve type, and a tap
                        // opens reserveUrl in whatever app handles it.
                        visibility = if (ad.reserveType != null) View.VISIBLE else View.GONE
                        text = ad.reserveTitle
                        setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.reserveUrl))) }
                    }
                    showMapAndRegions(this@SpecialAdActivity, ad.hasMap, ad.latLng, ad.regions, ad.groupId, ad.groupName)
                }
            } catch (e: Exception) {
                runOnUiThread { findViewById<ImageView>(R.id.iv_ad_retry).visibility = View.VISIBLE }
            }
        }
    }

    private fun getComments() {
        GlobalScope.launch {
            try {
                // A comment from "A" with one reply from "B" gives "A - date time", then the
                // message, then "    B : reply". Comments are separated by a blank line.
                val comments = ApiClient.client.getAdCommentsAsync("https://ads.example/Services/Ads/Comments?id=$id").await()
                // Replies follow their comment, indented.
                val text = comments.joinToString("\n\n") { c ->
                    c.userName + " - " + c.date + " " + c.time + "\n" + c.message +
                            c.children.joinToString("") { "\n    " + it.userName + " : " + it.message }
                }
                runOnUiThread { findViewById<TextView>(R.id.tv_ad_comments).text = text }
            } catch (e: Exception) {
                toast("عدم ارتباط با سرور")
            }
        }
    }

    private fun sendComment() {
        val name = findViewById<EditText>(R.id.et_comment_name).text.toString()
        val msg = findViewById<EditText>(R.id.et_comment_msg).text.toString()
        // An empty message is refused with a toast; the name may be left empty.
        if (msg.isEmpty()) {
            toast("لطفا متن نظرتان را وارد کنید")
            return
        }
        findViewById<TextView>(R.id.bt_comment_send).isEnabled = false
        GlobalScope.launch {
            try {
                val result = ApiClient.client.postAdCommentAsync("https://ads.example/Services/Ads/Comment?id=$id", name, msg).await()
                // Status 0 is taken as accepted: only then is the id saved with today's date, the
                // form hidden and the comments reloaded. Any other status changes nothing.
                if (result.status == 0) {
                    // Locale.US keeps the digits of the stored date ASCII whatever the device
                    // language.
                    Options.saveCommentedId(id.toString(), SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date()))
                    runOnUiThread { setCommentAndRateForms() }
                    getComments()
                }
            } catch (e: Exception) {
                toast("عدم ارتباط با سرور")
            }
            // Runs after success, refusal and failure alike; after a success the form is hidden
            // anyway.
            runOnUiThread { findViewById<TextView>(R.id.bt_comment_send).isEnabled = true }
        }
    }

    private fun sendRating() {
        val value = findViewById<RatingBar>(R.id.rb_rate).rating
        // A rating of 0 means nothing was chosen, so nothing is sent.
        if (value == 0f) return
        findViewById<TextView>(R.id.bt_rate_send).isEnabled = false
        GlobalScope.launch {
            try {
                // As with comments, only status 0 records the ad as rated and hides the form.
                if (ApiClient.client.rateAdAsync("https://ads.example/Services/Ads/Rate?id=$id", value).await().status == 0) {
                    Options.saveRatedId(id.toString())
                    toast("امتیاز شما ثبت شد")
                    runOnUiThread { setCommentAndRateForms() }
                }
            } catch (e: Exception) {
                toast("عدم ارتباط با سرور")
            }
            runOnUiThread { findViewById<TextView>(R.id.bt_rate_send).isEnabled = true }
        }
    }
}
