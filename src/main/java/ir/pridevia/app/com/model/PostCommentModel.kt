/*
 * Wraps a single integer status code with no other fields.
 */
package ir.pridevia.app.com.model

data class PostCommentModel(
    val status: Int
)
