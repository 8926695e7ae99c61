/*
 * Loads a league's play-off response, takes the items from its obj field and publishes them in
 * reversed order through nullable read-only LiveData.
 */
package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.MainRepository
import ir.pridevia.app.football.PlayOffsItem
import kotlinx.coroutines.launch

class CupPlayOffsVM(private val repository: MainRepository) : ViewModel() {
    private val _data = MutableLiveData<List<PlayOffsItem>?>()
    val data: LiveData<List<PlayOffsItem>?> get() = _data

    fun getData(league: String) {
        viewModelScope.launch {
            // Observers get null when either the response or its obj is null. An empty list is
            // published as is, and [A, B, C] becomes [C, B, A].
            _data.value = repository.getPlayOffs(league)?.let {
                it.obj?.let { items ->
                    if (items.isNotEmpty()) items.reversed() else items
                }
            }
        }
    }
}
