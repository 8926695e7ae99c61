/*
 * Response wrapper carrying a list of standings with message and status.
 */
package ir.pridevia.app.football

data class Table(
    val message: String?,
    val obj: List<Standing>?,
    val status: Boolean
)
