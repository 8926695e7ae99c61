/*
 * Shows the settings screen as a fixed list of rows whose meaning depends only on their position:
 * rows 0 to 5 use a switch layout and rows 6 and up use a plain layout. Binding reads each switch
 * state from Options, and a click on a row's base view writes back to Options, counts an event
 * through App and then either toggles the switch, recreates the hosting SettingActivity, rebinds
 * every row with a new text size or opens another screen. The font choice dialog is built on first
 * use and kept in a field for reuse.
 */
package ir.pridevia.app.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.data.model.SettingModel
import ir.pridevia.app.ui.setting.SetDefaultTabActivity
import ir.pridevia.app.ui.setting.SettingActivity

/**
 * The context must be the SettingActivity itself, because several click branches cast it to that
 * type to recreate it. fontSize starts from the stored size and is refreshed after each size step.
 */
class SettingAdapter(
    private val mContext: Context,
    private val list: ArrayList<SettingModel>,
    private var fontSize: Float = Options.getFontSize()
) : RecyclerView.Adapter<SettingAdapter.DefaultViewHolder>() {

    /**
     * Null until the font row is first clicked; after that the same dialog is shown again rather
     * than rebuilt.
     */
    private var changeFontDialog: Dialog? = null

    /**
     * The view type comes from getItemViewType, so positions below 6 always get a
     * SwitchViewHolder, which the casts in onBindViewHolder depend on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        return when (viewType) {
            1 -> {
                SwitchViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_setting_2, parent, false)
                )
            }
            else -> {
                DefaultViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_setting_1, parent, false)
                )
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Binding and click handling both switch on the adapter position, so the order of the list
     * must match the position cases here.
     */
    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        holder.iiv.icon = list[position].iiv
        holder.tvTitle.text = list[position].title
        holder.tvTitle.textSize = fontSize

        when (position) {
            0 -> (holder as SwitchViewHolder).switch.isChecked = Options.isAutoTheme()
            // The switch shows night mode, so it is the inverse of the stored day flag.
            1 -> (holder as SwitchViewHolder).switch.isChecked = !Options.isDayMode()
            2 -> (holder as SwitchViewHolder).switch.isChecked =
                Options.isNotificationEnable()
            3 -> (holder as SwitchViewHolder).switch.isChecked = Options.isShowImages()
            // Checked whenever the stored default tab differs from the index
            // Options.getIrTabsSize() - 4.
            4 -> (holder as SwitchViewHolder).switch.isChecked =
                Options.getDefaultTabPosition() != Options.getIrTabsSize() - 4
            5 -> (holder as SwitchViewHolder).switch.isChecked = Options.isSwipeable()
        }


        // The listener captures position at bind time and branches on it.
        holder.base.setOnClickListener {
            when (position) {
                0 -> {
                    App.countEvent("setting_auto_theme")
                    Options.toggleAutoTheme()
                    // Rows 0 and 1 do not toggle their switch; recreating the activity rebinds the
                    // rows from the new Options values.
                    Options.setRecreated()
                    (mContext as SettingActivity).recreate()
                }
                1 -> {
                    App.countEvent("setting_night_day_mode")
                    Options.toggleDayMode()
                    Options.setRecreated()
                    (mContext as SettingActivity).recreate()
                }
                2 -> {
                    App.countEvent("setting_disable_enable_notification")
                    // The stored flag is flipped first and the switch is toggled to match it, with
                    // no rebind needed.
                    Options.toggleEnableNotification()
                    (holder as SwitchViewHolder).switch.toggle()
                }
                3 -> {
                    App.countEvent("setting_disable_enable_images")
                    Options.toggleShowImages()
                    Options.setRecreated()
                    (holder as SwitchViewHolder).switch.toggle()
                }
                4 -> {
                    App.countEvent("setting_set_default_tab")
                    mContext.startActivity(
                        Intent(
                            mContext,
                            SetDefaultTabActivity::class.java
                        )
                    )
                }
                5 -> {
                    App.countEvent("setting_change_swipeable")
                    (holder as SwitchViewHolder).switch.toggle()
                    Options.setSwipeable(holder.switch.isChecked)
                }
                6 -> {
                    App.countEvent("setting_change_font_dialog_clicked")
                    showChangeFontDialog()
                }
                7 -> {
                    // 22 and 10 are the size limits checked before stepping. The increase and
                    // decrease methods do not clamp, so these guards keep the size in range.
                    if (Options.getFontSize() == 22f)
                        return@setOnClickListener

                    App.countEvent("setting_font_size_increased")
                    Options.increaseFontSize()
                    // Copying the new size into the field and rebinding all rows applies it to
                    // every title at once.
                    fontSize = Options.getFontSize()
                    notifyDataSetChanged()
                }
                8 -> {
                    if (Options.getFontSize() == 10f)
                        return@setOnClickListener

                    App.countEvent("setting_font_size_decreased")
                    Options.decreaseFontSize()
                    fontSize = Options.getFontSize()
                    notifyDataSetChanged()
                }
                9 -> {
                    App.countEvent("setting_clear_cache")
                    // Opens the system app details screen for this package.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", mContext.packageName, null)
                    mContext.startActivity(intent)
                }
                10 -> {
                    // Resetting the tour step to 0 and recreating the activity starts the tour
                    // from its first step.
                    Options.setTourStep(0)
                    (mContext as SettingActivity).recreate()
                }
            }
        }
    }

    private fun showChangeFontDialog() {
        if (changeFontDialog != null) {
            changeFontDialog!!.show()
            return
        }
        changeFontDialog = Dialog(mContext)
        // The title bar must be removed before setContentView is called.
        changeFontDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        changeFontDialog!!.setContentView(R.layout.dialog_change_font)

        val window: Window? = changeFontDialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.gravity = Gravity.BOTTOM
            // Clears FLAG_DIM_BEHIND, so the bottom-anchored sheet does not darken the screen
            // behind it.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }

        changeFontDialog!!.findViewById<TextView>(R.id.tv_setFont_back).setOnClickListener { changeFontDialog!!.dismiss() }

        changeFontDialog!!.findViewById<TextView>(R.id.tv_setting_iransans).setOnClickListener {
            val fontName = Options.getFontName()
            // Ignores the click when the stored font name already starts with "iransans".
            if (fontName.startsWith("iransans")) {
                return@setOnClickListener
            }
            App.countEvent("setting_font_changed_sans")
            Options.setIransans()
            Options.setRecreated()
            changeFontDialog!!.dismiss()
            (mContext as SettingActivity).recreate()
        }

        changeFontDialog!!.findViewById<TextView>(R.id.tv_setting_iranyekan).setOnClickListener {
            val fontName = Options.getFontName()
            // Only acts when the current font starts with "iransans"; any other name counts as
            // already being the second font.
            if (!fontName.startsWith("iransans")) {
                return@setOnClickListener
            }
            App.countEvent("setting_font_changed_yekan")
            Options.setIranyekan()
            Options.setRecreated()
            changeFontDialog!!.dismiss()
            (mContext as SettingActivity).recreate()
        }

        changeFontDialog!!.show()
    }

    // The first six rows carry a switch
    override fun getItemViewType(position: Int): Int {
        return if (position < 6) 1 else 0
    }

    open inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iiv: IconicsImageView = itemView.findViewById(R.id.iiv_item_setting)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_setting)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }

    /**
     * Adds the switch view that rows 0 to 5 need.
     */
    private inner class SwitchViewHolder(itemView: View) : DefaultViewHolder(itemView) {
        val switch: SwitchCompat = itemView.findViewById(R.id.switch_item_setting)
    }

}
