/*
 * Bundles a list of AdConfig entries with one integer version.
 */
package ir.pridevia.app.data.model

data class AdConfigModel(
    val configs: List<AdConfig>,
    val version: Int
)
