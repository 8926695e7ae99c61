/*
 * Builds the settings screen from eleven rows, each a label with a 20 dp icon tinted in the
 * theme's highlight colour, and shows them through SettingAdapter in a vertical list. Once the
 * list is laid out, a tooltip tour of up to four steps points at the switch of one row per step.
 * Progress is kept in Options. Each step is saved as done as soon as it is shown, and dismissing
 * its balloon calls showTutorial again to read and show the next step. Step 4 ends the tour, and
 * so does a missing target row; either way the transparent overlay is hidden.
 */
package ir.pridevia.app.ui.setting

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.SettingAdapter
import ir.pridevia.app.data.model.SettingModel
import ir.pridevia.app.ui.base.BaseActivity

class SettingActivity : BaseActivity() {
    /**
     * Step read from Options on each showTutorial call: 0 to 3 pick a target row, and 4 means the
     * tour is finished.
     */
    private var tourStep=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // With resolveRefs true, the theme attribute is followed to the colour resource it points
        // at; that resource id is then turned into a colour by ContextCompat.getColor for each
        // icon.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.attr_backVeryHighlightReverse, typedValue, true)
        val highlightColor:Int = typedValue.resourceId
        val list = ArrayList<SettingModel>()

        // showTutorial finds its targets by row position (0, 2, 4 and 5), so reordering these
        // additions changes which rows the tour points at, as long as the adapter keeps list
        // order.
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_swap_horiz)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "تغییر تم اتوماتیک"))
        }
        IconicsDrawable(this).apply {
            icon(FontAwesome.Icon.faw_moon)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "مطالعه در شب"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_notifications)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "دریافت اخبار مهم"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_photo_library)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "نمایش تصاویر در لیست"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_star)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "انتخاب دسته بندی پیش فرض"))
        }
        IconicsDrawable(this).apply {
            icon(FontAwesome.Icon.faw_hand_pointer1)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "پیمایش بین مطالب قبلی و بعدی با کشیدن انگشت"))
        }
        IconicsDrawable(this).apply {
            icon(FontAwesome.Icon.faw_font)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "انتخاب فونت پیش فرض"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_expand_less)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "افزایش سایز فونت"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_expand_more)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "کاهش سایز فونت"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_delete)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "پاک کردن حافظه موقت"))
        }
        IconicsDrawable(this).apply {
            icon(GoogleMaterial.Icon.gmd_help)
            color(ContextCompat.getColor(this@SettingActivity, highlightColor))
            sizeDp(20)
            list.add(SettingModel(this, "نمایش راهنمای تنظیمات"))
        }
        findViewById<RecyclerView>(R.id.rv_setting).apply {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = SettingAdapter(this@SettingActivity, list)

        }

        findViewById<IconicsImageView>(R.id.iiv_pishkhan_back).setOnClickListener {
            finish()
        }

        // Posting waits for the RecyclerView's next layout pass, so findViewByPosition in
        // showTutorial can find the rows; called straight away, no row views would exist yet and
        // the tour would be skipped.
        findViewById<RecyclerView>(R.id.rv_setting).post{
            showTutorial()
        }
    }

    /**
     * Rebinds every row each time the screen comes back to the front, so rows are redrawn from
     * their current data.
     */
    override fun onResume() {
        super.onResume()
        if (findViewById<RecyclerView>(R.id.rv_setting)?.adapter != null) {
            (findViewById<RecyclerView>(R.id.rv_setting).adapter as SettingAdapter).notifyDataSetChanged()
        }

    }
    /**
     * The balloon now on screen, kept in a field so its own click listener can dismiss it.
     */
    private var balloon: Balloon? = null


    /**
     * Trace: with 1 stored, the balloon goes below the switch of row 2 and 2 is saved; dismissing
     * it calls this again, which reads 2 and shows above row 4, and so on until 4 ends the tour.
     */
    private fun showTutorial(){
        tourStep= Options.getTourStep()
        // Step 4 means the tour is over: only the overlay has to be hidden.
        if(tourStep==4){
            // The overlay is hidden after 100 ms, and only if the activity is not finishing.
            val handler=Handler()
            handler.postDelayed({
                runOnUiThread {
                    if(!this@SettingActivity.isFinishing){
                        findViewById<View>(R.id.view_transparent).visibility=View.GONE
                    }
                }
            }, 100)
            return
        }
        // Every branch of the when below assigns both values; any step outside 0 to 3 gets no
        // target and so takes the early return that hides the overlay.
        val text:String
        val view:View?
        when(tourStep){
            0 -> {
                text = "با فعال کردن این گزینه، اپلیکیشن بصورت خودکار حالت مطالعه در روز یا شب را فعال می‌کند."
                view= findViewById<RecyclerView>(R.id.rv_setting)?.layoutManager?.findViewByPosition(0)?.findViewById<View>(R.id.switch_item_setting)
            }
            1 -> {
                text = "با فعال کردن این گزینه، مهمترین اخبار برای شما ارسال خواهد شد."
                view= findViewById<RecyclerView>(R.id.rv_setting)?.layoutManager?.findViewByPosition(2)?.findViewById<View>(R.id.switch_item_setting)
            }
            2 -> {
                text = "با فعال کردن این گزینه، در ورودی‌های بعدی شما به اپلیکیشن دسته‌بندی مورد نظرتان به عنوان تب پیش‌فرض نمایش داده خواهد شد."
                view= findViewById<RecyclerView>(R.id.rv_setting)?.layoutManager?.findViewByPosition(4)?.findViewById<View>(R.id.switch_item_setting)

            }
            3 -> {
                text = "در صفحه مطالب، با کشیدن سریع انگشت خود روی صفحه به راست یا چپ ، بین مطالب جابجا شوید."
                view= findViewById<RecyclerView>(R.id.rv_setting)?.layoutManager?.findViewByPosition(5)?.findViewById<View>(R.id.switch_item_setting)

            }
            else -> {
                view=null
                text=""
            }
        }

        // Target item is not laid out: skip the tour.
        if(view==null){
            findViewById<View>(R.id.view_transparent).visibility=View.GONE
            return
        }
        // Full-width balloon, 110 high, with its arrow near the right end; because a touch outside
        // also dismisses it, that touch advances the tour too.
        balloon = createBalloon( this.baseContext) {
            setHeight(110)
            setArrowSize(15)
            setWidthRatio(1.0f)
            setArrowPosition(0.92f)
            setCornerRadius(6f)
            setAlpha(0.9f)
            setText(text)
            setTextSize(15f)
            setTextColorResource(R.color.white)
            setBackgroundColorResource(R.color.colorAccent)
            // Step 2 is shown above its row by showAlignTop, so its arrow points down; every other
            // step sits below its row with the arrow pointing up.
            setArrowOrientation(if(tourStep==2) ArrowOrientation.BOTTOM else ArrowOrientation.TOP)
            setBalloonAnimation(BalloonAnimation.FADE)
            setDismissWhenClicked(true)
            setDismissWhenTouchOutside(true)
            setOnBalloonDismissListener {
                this@SettingActivity.showTutorial()
            }
            // A click dismisses, and the dismiss listener shows the next step.
            setOnBalloonClickListener {
                this@SettingActivity.balloon?.dismiss()
            }
        }
        if (tourStep ==2) {
            balloon?.showAlignTop(view)
        } else {
            balloon?.showAlignBottom(view)
        }
        // The step counts as done once shown, before any dismissal, so leaving the screen mid-step
        // resumes at the next step on the next visit; the dismiss listener reads this new value.
        Options.setTourStep(tourStep+1)
    }
}
