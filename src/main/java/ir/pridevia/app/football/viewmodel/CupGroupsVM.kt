/*
 * Loads a league's cup groups from the repository and publishes them in reversed order through
 * read-only LiveData. Each getData call starts a coroutine in viewModelScope.
 */
package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.MainRepository
import ir.pridevia.app.football.TextValue
import kotlinx.coroutines.launch

class CupGroupsVM(private val repository: MainRepository) : ViewModel() {
    private val _data = MutableLiveData<ArrayList<TextValue>>()
    val data: LiveData<ArrayList<TextValue>> get() = _data

    fun getData(league: String) {
        viewModelScope.launch {
            val response = repository.getCupGroups(league)
            // A non-empty list is copied in reverse, so [A, B, C] becomes [C, B, A]. A null or
            // empty response is passed on unchanged.
            _data.value =
                if (!response.isNullOrEmpty()) ArrayList(response.reversed()) else response
        }
    }
}
