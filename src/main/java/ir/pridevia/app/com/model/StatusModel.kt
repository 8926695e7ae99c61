/*
 * Wraps a single integer status in a data class, so equal values compare equal.
 */
package ir.pridevia.app.com.model

data class StatusModel(
    val status: Int
)
