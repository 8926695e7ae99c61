/*
 * Loads the detail of one cup group from the repository and exposes it as read-only LiveData. Each
 * getData call starts its own coroutine in viewModelScope.
 */
package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.MainRepository
import ir.pridevia.app.football.WorldCup
import kotlinx.coroutines.launch

class CupGroupDetailVM(private val repository: MainRepository) : ViewModel() {
    private val _data = MutableLiveData<WorldCup>()
    val data: LiveData<WorldCup> get() = _data

    fun getData(league: String, group: String) {
        viewModelScope.launch {
            // Calls are not cancelled, so when requests overlap, the last one to finish sets the
            // value.
            _data.value = repository.getCupGroupDetail(league, group)
        }
    }
}
