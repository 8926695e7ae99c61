/*
 * Loads either upcoming fixtures or results for a league into one shared Fixtures LiveData. The
 * isResults flag picks which repository call runs.
 */
package ir.pridevia.app.football.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.pridevia.app.football.Fixtures
import ir.pridevia.app.football.MainRepository
import kotlinx.coroutines.launch

class LeagueFixturesVM(private val repository: MainRepository): ViewModel() {
    private val _fixtures = MutableLiveData<Fixtures>()
    val fixtures: LiveData<Fixtures> get() = _fixtures

    fun getData(isResults: Boolean, league: String) {
        viewModelScope.launch {
            // False calls getFixtures and true calls getResults. Both write the same LiveData, so
            // a slower earlier request can overwrite a later one's answer.
            _fixtures.value = if (!isResults) {
                repository.getFixtures(league)
            } else {
                repository.getResults(league)
            }
        }
    }
}
