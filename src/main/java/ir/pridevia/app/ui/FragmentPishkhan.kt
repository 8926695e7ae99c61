/*
 * Fetches a list from the web service and shows it in a RecyclerView, with a loading spinner and a
 * retry icon. onCreateView inflates the layout once and keeps it in rootView. onViewCreated then
 * calls getList. getList runs getPishkhanList in a coroutine and, for a non-empty body, puts a
 * fixed entry first and binds the list on the UI thread. A failed call or an empty body hides the
 * spinner and shows the retry icon, and clicking it runs the same cycle again.
 */
package ir.pridevia.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.R
import ir.pridevia.app.adapter.PishkhanAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.PishkhanModel
import ir.pridevia.app.ui.base.BaseFragment

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Response

class FragmentPishkhan : BaseFragment() {
    private lateinit var rvPishkhanList: RecyclerView
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var iivRetry: IconicsImageView
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later calls return the cached view, so the lateinit fields stay bound to the views found
        // on the first inflation.
        if (rootView != null) {
            return rootView
        }
        rootView = inflater.inflate(R.layout.fragment_pishkhan, container, false)
        rvPishkhanList = rootView!!.findViewById(R.id.rv_pishkhan)
        animLoading = rootView!!.findViewById(R.id.anim_loading)
        iivRetry = rootView!!.findViewById(R.id.iiv_loading_refresh)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is created, so a reused cached view still starts a new
        // fetch.
        getList()
    }

    private fun getList() {
        GlobalScope.launch {
            val result = getPishkhanList()

            // Retrofit's body() is null for an unsuccessful HTTP response, so both error statuses
            // and empty lists end up in the retry branch.
            if (result is WebServiceResult.Success && !result.data.body().isNullOrEmpty()) {
                // Index 0 puts the fixed entry above every server item. It changes the response's
                // own list, and that list is what the adapter receives.
                result.data.body()!!.add(0, PishkhanModel("فوتبال", "جدول لیگ‌ها و برنامه بازی‌ها", "http://icons.example/app/android/pishkhan-icons/12.png", "5", "#15af00", "", "", "football", ArrayList()))
                // The coroutine does not run on the main thread, so all view work is posted back
                // to it.
                mActivity.runOnUiThread {
                    rvPishkhanList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    rvPishkhanList.adapter = PishkhanAdapter(result.data.body()!!)
                    setGone(animLoading)
                    setGone(iivRetry)
                }
            } else {
                // Failed or empty response: offer a retry button
                mActivity.runOnUiThread {
                    setGone(animLoading)
                    setVisible(iivRetry)
                    // Each failure sets a new listener in place of the old one. One click hides
                    // the icon, shows the spinner and starts one more fetch.
                    iivRetry.setOnClickListener {
                        setGone(iivRetry)
                        setVisible(animLoading)
                        getList()
                    }
                }
            }
        }
    }

    /**
     * Any exception from creating or awaiting the request becomes Error, so getList only has to
     * branch on the result type.
     */
    private suspend fun getPishkhanList(): WebServiceResult<Response<ArrayList<PishkhanModel>>> =
            try {
                val deferred = ApiClient.getClient().getPishkhanListAsync()
                WebServiceResult.Success(deferred.await())
            } catch (e: Exception) {
                WebServiceResult.Error(e)
            }
}
