/*
 * One day in a round: its date string and the matches under it.
 */
package ir.pridevia.app.football

data class DateModel(val date: String, val matches: List<MatchModel>)
