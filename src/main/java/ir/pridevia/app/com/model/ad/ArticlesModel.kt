/*
 * Immutable article record holding a numeric id plus title, summary and thumbnail strings.
 */
package ir.pridevia.app.com.model.ad

data class ArticlesModel (
    val id: Int,
    val title: String,
    val summary : String,
    val thumbnail : String
)
