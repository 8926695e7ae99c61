/*
 * Data model for a live score response: a status flag and an optional item list.
 */
package ir.pridevia.app.football

data class LiveScore(
        val obj: List<LiveScoreItem>?,
        val status: Boolean
)
