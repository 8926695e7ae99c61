/*
 * Response wrapper whose obj holds the top scorer and assister lists.
 */
package ir.pridevia.app.football

data class Tops(
    val message: String?,
    val obj: TopsModel,
    val status: Boolean
)
