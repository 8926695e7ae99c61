/*
 * Simple pair of nullable text and value strings.
 */
package ir.pridevia.app.football

data class TextValue(
    val text: String?,
    val value: String?
)
