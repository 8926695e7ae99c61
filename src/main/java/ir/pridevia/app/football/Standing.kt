/*
 * League table row whose bazi and emtiaz expose played and points as strings.
 */
package ir.pridevia.app.football

data class Standing(
    val id: Int,
    val name: String,
    val played: Int,
    val points: Int
) {
    val bazi: String
        get() = played.toString()
    val emtiaz: String
        get() = points.toString()
}
