/*
 * Immutable value pairing a success flag with a message string.
 */
package ir.pridevia.app.data.model.comments

data class AddCommentModel(val success: Boolean, val message: String)
