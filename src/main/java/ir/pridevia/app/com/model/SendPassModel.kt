/*
 * Pairs an integer status code with a user id held as a string.
 */
package ir.pridevia.app.com.model

data class SendPassModel(
    val status: Int,
    val userId: String
)
