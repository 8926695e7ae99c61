/*
 * Builds the app's view models for ViewModelProvider, handing each one a fresh MainRepository
 * wrapped around the single ApiService given to the factory. create checks the requested class
 * against each known view model in order and returns the first match cast to T; any other class
 * throws IllegalArgumentException.
 */
package ir.pridevia.app.football

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.pridevia.app.football.main.PishkhanVM
import ir.pridevia.app.football.viewmodel.CupGroupDetailVM
import ir.pridevia.app.football.viewmodel.CupGroupsVM
import ir.pridevia.app.football.viewmodel.CupPlayOffsVM
import ir.pridevia.app.football.viewmodel.LeagueFixturesVM
import ir.pridevia.app.football.viewmodel.LeagueTableVM
import ir.pridevia.app.football.viewmodel.LeagueTopsVM

/**
 * Needed because each branch casts a concrete view model to the generic T, which the compiler
 * cannot check.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val service: ApiService) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom is true when modelClass is the listed class or a supertype of it, so
        // the first fitting branch wins.
        return when {

            modelClass.isAssignableFrom(LeagueFixturesVM::class.java) ->

                LeagueFixturesVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(LeagueTableVM::class.java) ->

                LeagueTableVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(LeagueTopsVM::class.java) ->

                LeagueTopsVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(CupGroupDetailVM::class.java) ->

                CupGroupDetailVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(PishkhanVM::class.java) ->

                PishkhanVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(CupPlayOffsVM::class.java) ->

                CupPlayOffsVM(MainRepository(service)) as T

            modelClass.isAssignableFrom(CupGroupsVM::class.java) ->

                CupGroupsVM(MainRepository(service)) as T

            else ->

                throw IllegalArgumentException("Unknown class name")
        }
    }
}
