/*
 * Holds one ad position's id, name, advertiser and active flag.
 */
package ir.pridevia.app.data.model

data class AdConfig(
    val active: Boolean,
    val adPositionId: Int,
    val adPositionName: String,
    val advertiser: String
)
