/*
 * Pairs an integer status code with a link string.
 */
package ir.pridevia.app.com.model

data class GetMyLinkModel(
    val status: Int,
    val link: String
)
