/*
 * Shows the user's saved favourites in a vertical list, with a drop-down to reorder it and a
 * dialog to remove all entries or only seen ones. Each onResume reloads the list from Options,
 * sorts it by the stored sort type and hands it to a FavsAdapter, creating that adapter only once.
 * The sort popup and the clear dialog change Options first, then copy the change into favList and
 * the adapter, and finish with checkFavListSize. Views are looked up in onCreateView, so that call
 * must run before onViewCreated and onResume use them.
 */
package ir.pridevia.app.ui.favorite

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.Options
import ir.pridevia.app.R
import ir.pridevia.app.adapter.FavsAdapter
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.ui.base.BaseFragment

class FragmentFavs: BaseFragment(), FragmentFavsView {

    /**
     * Cached inflated layout; once it is set, onCreateView returns it unchanged, so the lateinit
     * views below are bound only on the first inflation.
     */
    private var rootView: View? = null
    private lateinit var rv: RecyclerView
    private lateinit var tvNoItem: TextView
    private lateinit var iivDelete: IconicsImageView
    private lateinit var tvSort: TextView
    private lateinit var clOptions: ConstraintLayout
    /**
     * Working copy loaded from Options in onResume; it is lateinit, so the sort and clear handlers
     * rely on onResume having run before they fire.
     */
    private lateinit var favList: ArrayList<FavModel>
    /**
     * Created on the first tap of the sort label and reused after that, so its checkmarks are set
     * from the stored type only once and are then kept current by updateSort.
     */
    private var sortPopup: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            return rootView
        } else {
            rootView = inflater.inflate(R.layout.fragment_favs, container, false)
            rv = rootView!!.findViewById(R.id.rv_favs)
            tvNoItem = rootView!!.findViewById(R.id.tv_favs_noItem)
            iivDelete = rootView!!.findViewById(R.id.iiv_favs_delete)
            tvSort = rootView!!.findViewById(R.id.tv_favs_sort)
            clOptions = rootView!!.findViewById(R.id.cl_favs_setting)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iivDelete.setOnClickListener {
            showClearListDialog()
        }

        tvSort.setOnClickListener {
            if (sortPopup == null) {
                val sortPopupLayout = (mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.popup_sort_fav, null)
                // The popup is as wide as the sort label, and passing true makes it focusable, so
                // it takes touches until it is dismissed.
                sortPopup = PopupWindow(sortPopupLayout, tvSort.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                sortPopup!!.isOutsideTouchable = true
                val bg = ColorDrawable(ContextCompat.getColor(mActivity, R.color.transparent))
                sortPopup!!.setBackgroundDrawable(bg)

                // Exactly one checkmark is shown, matching stored sort type 0, 1 or 2.
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = if (Options.getFavSortType() == 0) View.VISIBLE else View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = if (Options.getFavSortType() == 1) View.VISIBLE else View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = if (Options.getFavSortType() == 2) View.VISIBLE else View.GONE

                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_fav).setOnClickListener {
                    Options.setFavSortType(0)
                    updateSort(sortPopupLayout)
                }
                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_new).setOnClickListener {
                    Options.setFavSortType(1)
                    updateSort(sortPopupLayout)
                }
                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_old).setOnClickListener {
                    Options.setFavSortType(2)
                    updateSort(sortPopupLayout)
                }
            }

            // A y offset of minus the label height places the popup over the label instead of
            // below it.
            sortPopup!!.showAsDropDown(tvSort, 0, - tvSort.height)
        }
    }

    /**
     * Re-sorts favList in place for the type just saved, moves the checkmark, pushes the list to
     * the adapter and closes the popup. Type 0 orders by favMillis newest first, type 1 by pdate
     * newest first and type 2 by pdate oldest first. For example, favMillis values 5, 9, 2 become
     * 2, 5, 9 after sortBy and 9, 5, 2 after reverse.
     */
    private fun updateSort(sortPopupLayout: View) {
        when (Options.getFavSortType()) {
            0 -> {
                if (favList.size > 1)
                    favList.sortBy { it.favMillis }
                favList.reverse()

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.VISIBLE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.GONE
            }
            1 -> {
                if (favList.size > 1)
                    favList.sortBy { it.pdate }
                favList.reverse()

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.VISIBLE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.GONE
            }
            2 -> {
                if (favList.size > 1)
                    favList.sortBy { it.pdate }

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.VISIBLE
            }
        }

        if (rv.adapter != null) {
            val adp = rv.adapter as FavsAdapter
            adp.favList = favList
            adp.notifyDataSetChanged()
        }

        // sortPopup is non-null here because updateSort is only reached from listeners on the
        // popup's own layout.
        sortPopup!!.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on every resume so changes made on other screens show up; the same three sort
        // orders as in updateSort are applied.
        favList = Options.getFavList()
        when (Options.getFavSortType()) {
            0 -> {
                if (favList.size > 1)
                    favList.sortBy { it.favMillis }
                favList.reverse()
            }
            1 -> {
                if (favList.size > 1)
                    favList.sortBy { it.pdate }
                favList.reverse()
            }
            2 -> {
                if (favList.size > 1)
                    favList.sortBy { it.pdate }
            }
        }

        // The layout manager and adapter are set up only once; later resumes just swap in the new
        // list and refresh.
        if (rv.adapter == null) {
            rv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            rv.adapter = FavsAdapter(this, favList, resourceList, Options.getFontSize())
        } else {
            val adp = rv.adapter as FavsAdapter
            adp.favList = favList
            adp.notifyDataSetChanged()
        }

        checkFavListSize(favList.size)
    }

    /**
     * Builds a new untitled dialog on each tap. The ok button acts on whichever radio button is
     * checked; if none is checked, nothing is removed, but the bars are still refreshed and the
     * dialog closes.
     */
    private fun showClearListDialog() {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_clear_fav)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.tv_dialogClear_dismiss).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_dialogClear_ok).setOnClickListener {
            val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)
            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_all -> {
                    // Stored favourites are cleared first, then the in-memory list and the
                    // adapter's list, so the screen matches storage.
                    Options.clearFavs()
                    favList.clear()
                    if (rv.adapter != null) {
                        val adp = rv.adapter as FavsAdapter
                        adp.favList.clear()
                        adp.notifyDataSetChanged()
                    }
                }
                R.id.rb_seen -> {
                    // An explicit iterator is used so entries can be removed while walking the
                    // list; removing through favList inside a for loop would throw
                    // ConcurrentModificationException.
                    val iterator = favList.iterator()
                    while (iterator.hasNext()) {
                        // record_id is asserted non-null, so a favourite without one throws here.
                        val recordId = iterator.next().record_id!!
                        if (Options.isSeen(recordId)) {
                            Options.removeFromFavs(recordId)
                            iterator.remove()
                        }
                    }
                    if (rv.adapter != null) {
                        val adp = rv.adapter as FavsAdapter
                        adp.favList = favList
                        adp.notifyDataSetChanged()
                    }
                }
            }

            checkFavListSize(favList.size)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Size 0 shows the empty message and hides the options bar, size 1 hides both, and 2 or more
     * shows the options bar.
     */
    override fun checkFavListSize(size: Int) {
        tvNoItem.visibility = if (size == 0) View.VISIBLE else View.GONE
        clOptions.visibility = if (size <= 1) View.GONE else View.VISIBLE
    }

}
