/*
 * One live score entry, holding a list of DateModel plus optional id, sport and title.
 */
package ir.pridevia.app.football

data class LiveScoreItem(
        val dates: List<DateModel>,
        val id: Int?,
        val sport: Int?,
        val title: String?
)
