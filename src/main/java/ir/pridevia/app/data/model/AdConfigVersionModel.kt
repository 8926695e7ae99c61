/*
 * Carries only the integer version, without AdConfigModel's config list.
 */
package ir.pridevia.app.data.model

data class AdConfigVersionModel(
    val version: Int
)
