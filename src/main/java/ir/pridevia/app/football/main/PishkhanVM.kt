/*
 * ViewModel for a dashboard screen that loads a league list split into four groups and a list of
 * football live scores for a chosen day. Results and their loading states reach the view through
 * read-only LiveData backed by private mutable fields. Navigation requests travel the same way as
 * Bundles, and clearNavTo resets them once they have been handled. getPishkhanConfig starts both
 * loads, setLiveScoreDay changes the day string and reloads, and liveScoreTab turns the day back
 * into a tab index.
 */
package ir.pridevia.app.football.main

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.LiveScoreItem
import ir.pridevia.app.football.LoadingState
import ir.pridevia.app.football.MainRepository
import kotlinx.coroutines.launch

class PishkhanVM(private val repository: MainRepository) : ViewModel() {
    //    -------------------------------- nav --------------------------------
    private val _needLogin = MutableLiveData<Boolean>(false)
    val needLogin: LiveData<Boolean> = _needLogin
    /**
     * LiveData hands its last value to each new observer, so resetting these stops a navigation
     * request that was already handled from firing again.
     */
    fun clearNavTo() {
        _needLogin.value = false
        _navToComments.value = null
        _navToRelated.value = null
        _navToLeague.value = null
    }

    private val _bookmarkResponse = MutableLiveData<Pair<Boolean, Int>>()
    val bookmarkResponse: LiveData<Pair<Boolean, Int>> = _bookmarkResponse

    private val _navToComments = MutableLiveData<Bundle>()
    val navToComments: LiveData<Bundle> = _navToComments

    private val _navToRelated = MutableLiveData<Bundle>()
    val navToRelated: LiveData<Bundle> = _navToRelated
    /**
     * A null argument leaves the same value as clearNavTo does.
     */
    fun navToRelated(args: Bundle?) {
        _navToRelated.value = args
    }

    private val _navToLeague = MutableLiveData<Bundle>()
    val navToLeague: LiveData<Bundle> = _navToLeague
    fun navToLeague(args: Bundle?) {
        _navToLeague.value = args
    }

//    -------------------------------- nav --------------------------------
    /*─────────────────────────*\
    │*         pishkhan        *│
    \*─────────────────────────*/

    private val _firstLoadingState = MutableLiveData<LoadingState>()
    val firstLoadingState: LiveData<LoadingState> = _firstLoadingState

    private val _leagueList = MutableLiveData<ArrayList<List<LeagueItem>>>()
    val leagueList: LiveData<ArrayList<List<LeagueItem>>> = _leagueList

    private val _liveScoreStateChange = MutableLiveData<LoadingState>()
    val liveScoreStateChange: LiveData<LoadingState> = _liveScoreStateChange
    private val _liveScoreList = MutableLiveData<List<LiveScoreItem>>()
    val liveScoreList: LiveData<List<LiveScoreItem>> = _liveScoreList
    private val _liveScoreDay = MutableLiveData<String>("today")
    val liveScoreDay: LiveData<String> = _liveScoreDay


    /**
     * The live-score load starts right away without waiting for the league coroutine, so both
     * requests run side by side.
     */
    fun getPishkhanConfig() {
        viewModelScope.launch {
            _firstLoadingState.value = LoadingState.LOADING
            // A null list and an empty list both end in FAIL.
            repository.getLeagueList()?.let { list ->
                if (list.isNotEmpty()) {
                    // groups: cup+grouping, league, cup only, grouping only
                    _leagueList.value = ArrayList()
                    // The four filters cover every cup and grouping combination, so each league
                    // falls into exactly one group. For example, cup=true with grouping=false goes
                    // to index 2.
                    _leagueList.value!!.add(list.filter { it.cup && it.grouping })
                    _leagueList.value!!.add(list.filter { !it.cup && !it.grouping })
                    _leagueList.value!!.add(list.filter { it.cup && !it.grouping })
                    _leagueList.value!!.add(list.filter { !it.cup && it.grouping })

                    _firstLoadingState.value = LoadingState.END
                } else _firstLoadingState.value = LoadingState.FAIL
            } ?: run {
                _firstLoadingState.value = LoadingState.FAIL
            }
        }
        getLiveScores()
    }


    /**
     * Tab 0 is tomorrow and tab 1 is today. Any other position, null included, maps to yesterday.
     * liveScoreTab maps back the other way.
     */
    fun setLiveScoreDay(tabPosition: Int?) {
        _liveScoreDay.value = when (tabPosition) {
            0 -> "tomorrow"
            1 -> "today"
            else -> "yesterday"
        }
        getLiveScores()
    }

    fun getLiveScores() {
        // This is set before the coroutine starts, so the view sees LOADING before the request
        // suspends.
        _liveScoreStateChange.value = LoadingState.LOADING

        viewModelScope.launch {
            // The day is read before the suspending call so that it can be compared with the
            // current day afterwards.
            val day = liveScoreDay.value!!
            val resp = repository.getLiveScore(day)
            // An answer for a day tab that is no longer chosen is dropped.
            if (day != liveScoreDay.value) return@launch
            val data = resp?.obj
            // A list with no football match is reported as NO_ITEMS, kept apart from FAIL, which
            // means a null response or a null obj.
            _liveScoreStateChange.value = when {
                data == null -> LoadingState.FAIL
                // For example, a response holding only items with sport 2 yields NO_ITEMS and an
                // empty list.
                data.none { it.sport == 1 } -> LoadingState.NO_ITEMS
                else -> LoadingState.END
            }
            // only football matches
            _liveScoreList.value = data?.filter { it.sport == 1 }
        }
    }

    /**
     * This inverts setLiveScoreDay. A null or unknown day maps to tab 2.
     */
    val liveScoreTab: Int get() {
        return liveScoreDay.value.let {
            when (it) {
                "tomorrow" -> 0
                "today" -> 1
                else -> 2
            }
        }
    }
}
