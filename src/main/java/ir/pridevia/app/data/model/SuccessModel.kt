/*
 * Immutable value pairing a success flag with an integer status.
 */
package ir.pridevia.app.data.model

data class SuccessModel(val success: Boolean, val status: Int)
