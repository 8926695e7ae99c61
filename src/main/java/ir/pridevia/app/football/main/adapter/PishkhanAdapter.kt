/*
 * Builds the football dashboard list from PishkhanVM: four league-group rows, a header row with
 * day tabs, a loading/retry row, then one row per live score entry. getItemViewType maps a
 * position to one of four view types, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder dispatches on the holder's class. Rows read the view model's LiveData values
 * when bound and call back into it to change the day, reload live scores or open a league.
 */
package ir.pridevia.app.football.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.football.LiveScoreItem
import ir.pridevia.app.football.LoadingState
import ir.pridevia.app.football.adapter.FixturesDatesAdapter
import ir.pridevia.app.football.main.PishkhanVM

/**
 * View type ids returned by getItemViewType and switched on in onCreateViewHolder; only their
 * distinctness matters.
 */
private const val ViewTypeLeagues = 1
private const val ViewTypeLiveScoreHeader = 2
private const val ViewTypeLiveScore = 3
private const val ViewTypeLoading = 4

class PishkhanAdapter(private val viewModel: PishkhanVM) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any type other than the first three, ViewTypeLoading included, gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypeLeagues -> FootballVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_pishkhan_football, parent, false)
            )
            ViewTypeLiveScoreHeader -> LiveScoreHeaderVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_live_score_header, parent, false)
            )
            ViewTypeLiveScore -> LiveScoreVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_live_score, parent, false)
            )
            else -> LoadingVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_live_score_loading, parent, false)
            )
        }
    }

    /**
     * A live score row reads liveScoreList at index position - 6, so position 8 binds the third
     * entry; liveScoreList must hold a value by then, as the !! read throws otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FootballVH ->
                holder.bind(position)
            is LiveScoreHeaderVH ->
                holder.bind()
            is LiveScoreVH ->
                holder.bind(viewModel.liveScoreList.value!![position - 6])
            is LoadingVH ->
                holder.bind()
        }
    }

    // league rows, then the live score header and the loading row, then the live scores
    override fun getItemCount(): Int =
        viewModel.leagueList.value!!.size + (viewModel.liveScoreList.value?.size ?: 0) + 2

    /**
     * Positions are fixed rather than derived from list sizes: 0..3 are league rows, 4 the header,
     * 5 the loading row, 6 onward live scores. With four league groups and three live scores,
     * getItemCount gives 4 + 3 + 2 = 9, covering positions 0..8.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            in 0..3 -> ViewTypeLeagues
            4 -> ViewTypeLiveScoreHeader
            5 -> ViewTypeLoading
            else -> ViewTypeLiveScore
        }
    }

    /**
     * Shows one league group: the position picks a fixed icon and label, and leagueList[position]
     * fills a nested list.
     */
    inner class FootballVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iv: ImageView = itemView.findViewById(R.id.imageView34)
        private val tv: TextView = itemView.findViewById(R.id.textView62)
        private val rv: RecyclerView = itemView.findViewById(R.id.rv)

        fun bind(position: Int) {
            when (position) {
                0 -> {
                    Glide.with(iv.context).load(R.drawable.ic_football_cup).into(iv)
                    tv.text = "\u062a\u0648\u0631\u0646\u0648\u0645\u0646\u062a \u0647\u0627"
                }
                1 -> {
                    Glide.with(iv.context).load(R.drawable.ic_football_league).into(iv)
                    tv.text = "\u0644\u06cc\u06af \u0647\u0627"
                }
                2 -> {
                    Glide.with(iv.context).load(R.drawable.ic_football_hazfi).into(iv)
                    tv.text = "\u062d\u0630\u0641\u06cc"
                }
                3 -> {
                    Glide.with(iv.context).load(R.drawable.ic_football_moghadamati).into(iv)
                    tv.text = "\u0645\u0642\u062f\u0645\u0627\u062a\u06cc"
                }
            }
            // An empty group hides the icon, label and inner list, so the row collapses while
            // still holding its position.
            if (viewModel.leagueList.value!![position].isNotEmpty()) {
                iv.visibility = View.VISIBLE
                tv.visibility = View.VISIBLE
                rv.visibility = View.VISIBLE
                rv.setHasFixedSize(true)
                // A new nested adapter is set on each bind, so a recycled row shows the group for
                // its current position.
                rv.adapter = PishkhanFootballAdapter(viewModel, viewModel.leagueList.value!![position])
            } else {
                iv.visibility = View.GONE
                tv.visibility = View.GONE
                rv.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the live score day tabs and keeps the selected tab in step with
     * viewModel.liveScoreTab.
     */
    inner class LiveScoreHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tabLayout: TabLayout = itemView.findViewById(R.id.tabLayout2)

        fun bind() {
            // A rebind replaces the listener rather than adding another.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Acts only when the tab is null or differs from the stored liveScoreTab; the
                    // event carries liveScoreDay as read before setLiveScoreDay is called.
                    if (!(tab != null && viewModel.liveScoreTab == tab.position)) {
                        App.countEvent("FOOTBALL_LIVE_SCORES",
                            mapOf("day" to viewModel.liveScoreDay.value.toString()))
                        viewModel.setLiveScoreDay(tab?.position)
                    }
                }
            })
            // Restores the stored tab after the listener is attached: an already selected tab
            // counts as a reselection, which is ignored, and a newly selected one matches
            // liveScoreTab, so the guard above skips it.
            tabLayout.getTabAt(viewModel.liveScoreTab)?.select()
        }
    }

    /**
     * Shows one live score group: its title and a nested FixturesDatesAdapter over its dates.
     */
    inner class LiveScoreVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv: TextView = itemView.findViewById(R.id.textView77)
        private val rv: RecyclerView = itemView.findViewById(R.id.rv)

        fun bind(item: LiveScoreItem) {
            tv.text = item.title
            rv.adapter = FixturesDatesAdapter(item.dates)
        }
    }

    inner class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val base: ConstraintLayout = itemView.findViewById(R.id.base)
        private val anim: MaterialProgressBar = itemView.findViewById(R.id.anim)
        private val ivRefresh: ImageView = itemView.findViewById(R.id.iv_refresh)

        /**
         * Mirrors liveScoreStateChange: LOADING shows the spinner, FAIL shows the refresh icon,
         * and any other value, null included, hides the whole row.
         */
        fun bind() {
            // setOnClickListener replaces the previous listener, so a rebound row keeps only one
            // refresh action.
            ivRefresh.setOnClickListener {
                viewModel.getLiveScores()
            }

            when (viewModel.liveScoreStateChange.value) {
                LoadingState.LOADING -> {
                    base.visibility = View.VISIBLE
                    anim.visibility = View.VISIBLE
                    ivRefresh.visibility = View.GONE
                }
                LoadingState.FAIL -> {
                    base.visibility = View.VISIBLE
                    anim.visibility = View.GONE
                    ivRefresh.visibility = View.VISIBLE
                }
                else ->
                    base.visibility = View.GONE
            }
        }
    }
}
