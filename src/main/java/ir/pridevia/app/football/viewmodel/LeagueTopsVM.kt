/*
 * Loads a league's tops from the repository and exposes them as read-only LiveData. getData runs
 * in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.MainRepository
import ir.pridevia.app.football.Tops
import kotlinx.coroutines.launch

class LeagueTopsVM(private val repository: MainRepository) : ViewModel() {
    private val _tops = MutableLiveData<Tops>()
    val tops: LiveData<Tops> get() = _tops

    fun getData(league: String) {
        viewModelScope.launch {
            _tops.value = repository.getTops(league)
        }
    }
}
