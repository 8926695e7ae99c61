/*
 * Pairs an integer count with an integer status code.
 */
package ir.pridevia.app.com.model

data class CheckAddAdModel(
    val count: Int,
    val status: Int
)
