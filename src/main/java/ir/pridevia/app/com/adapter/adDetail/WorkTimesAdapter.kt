/*
 * Fills a RecyclerView with one row per weekday, Saturday through Friday, showing that day's
 * working hours from the supplied list. Each row position maps to a model day, and binding copies
 * the first list entry for that day into the row. Closed days are shown in red. Today's row gets a
 * darker background. In night mode, non-red time text is turned white. `today` is set when view
 * holders are created and read when they are bound, so creation must come before binding.
 */
package ir.pridevia.app.com.adapter.adDetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.com.model.ad.WorkingHourModel
import java.util.Calendar

/**
 * Each WorkingHourModel supplies dayOfWeek, open, start and end, and the adapter only reads them.
 */
class WorkTimesAdapter(
    val mContext: Context,
    val list: ArrayList<WorkingHourModel>
) : RecyclerView.Adapter<WorkTimesAdapter.ViewHolder>() {

    /**
     * Read once at construction, so a theme change only takes effect in a new adapter.
     */
    private var isDayMode: Boolean = Options.isDayMode()
    /**
     * Row index of the current day on the Saturday-first scale; stays 0 until the first holder is
     * created.
     */
    private var today: Int = 0

    /**
     * Looks up the day label, time label and row background once per inflated row, so binding does
     * not search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.iranSansTextView9)
        val tv_time: TextView = itemView.findViewById(R.id.iranSansTextView17)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the view to RecyclerView; each new holder also refreshes
        // today, e.g. Wednesday gives DAY_OF_WEEK 4, 4 % 7 = 4, the Wednesday row.
        val view = LayoutInflater.from(mContext).inflate(R.layout.com_work_item, parent, false)
        // Positions start at Saturday (0); Calendar's Saturday (7) maps to 0
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows the list size, while the when below draws only positions 0 to 6.
        return list.size
    }

    // Rows run Saturday..Friday; the model's dayOfWeek runs Sunday (0)..Saturday (6)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the row whose position equals today is darkened, so the highlight follows the clock
        // at holder creation.
        if (position == today) holder.base.setBackgroundColor(ContextCompat.getColor(mContext, R.color.shadow_dark))
        // Every branch looks up dayOfWeek (position + 6) % 7: row 0 wants 6, row 1 wants 0, and
        // row 6 wants 5, which lines up Saturday-first rows with Sunday-first model days.
        when (position) {
            0 -> {
                holder.tvDay.text = "شنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 6)) {
                        // An open day shows start and end joined by the separator; a closed day
                        // shows the closed label and turns both texts red.
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        // Stops at the first entry for this day, so any later duplicates for the
                        // same day are ignored.
                        break
                    }
                }
            }
            1 -> {
                holder.tvDay.text = "یک شنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 0)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
            2 -> {
                holder.tvDay.text = "دوشنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 1)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
            3 -> {
                holder.tvDay.text = "سه شنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 2)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
            4 -> {
                holder.tvDay.text = "چهارشنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 3)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
            5 -> {
                holder.tvDay.text = "پنجشنبه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 4)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
            6 -> {
                holder.tvDay.text = "جمعه"
                for (itemToCheck in list) {
                    if ((itemToCheck.dayOfWeek == 5)) {
                        if (itemToCheck.open) {
                            holder.tv_time.text =
                                ":  " + (itemToCheck.start + " تا " + itemToCheck.end)
                        } else {
                            holder.tv_time.text = ": تعطیل"
                            holder.tv_time.setTextColor(Color.RED)
                            holder.tvDay.setTextColor(Color.RED)
                        }
                        break
                    }
                }
            }
        }

        // The red check depends on the closed branch above having run in this same bind; the day
        // label is left with its existing color in night mode.
        if (!isDayMode && holder.tv_time.currentTextColor != Color.RED) holder.tv_time.setTextColor(Color.WHITE)
    }
}
