package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.MainRepository
import ir.pridevia.app.football.Table
import kotlinx.coroutines.launch

class LeagueTableVM(private val repository: MainRepository) : ViewModel() {
    private val _table = MutableLiveData<Table>()
    val table: LiveData<Table> get() = _table

    private var lastLeague: String? = null

    fun getData(league: String) {
        // Repeated calls are not cancelled; only the answer for the last league asked is kept.
        lastLeague = league
        viewModelScope.launch { repository.getTable(league).let { if (league == lastLeague) _table.value = it } }
    }
}
