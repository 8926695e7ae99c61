/*
 * Response wrapper carrying a non-null WorldCupModel with message and status.
 */
package ir.pridevia.app.football

data class WorldCup(
    val message: String?,
    val obj: WorldCupModel,
    val status: Boolean
)
