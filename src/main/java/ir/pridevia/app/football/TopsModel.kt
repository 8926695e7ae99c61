/*
 * Holds the nullable top assister and top scorer lists together.
 */
package ir.pridevia.app.football

data class TopsModel(
    val topAssisters: List<TopItemModel>?,
    val topScorers: List<TopItemModel>?
)
