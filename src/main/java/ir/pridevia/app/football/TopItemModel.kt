/*
 * Player ranking entry; goals returns goalCount as text, for example 7 becomes "7".
 */
package ir.pridevia.app.football

data class TopItemModel(
    val goalCount: Int,
    val id: Int,
    val name: String,
    val teamId: Int,
    val teamLogo: String,
    val teamName: String
) {
    val goals: String
        get() = goalCount.toString()
}
