/*
 * Holds an integer app version plus force-update, maintenance and bottom-banner flags.
 */
package ir.pridevia.app.data.model

data class AppConfigModel(
    val app_version: Int,
    val is_force_update: Boolean,
    val is_maintenance: Boolean,
    val bottom_banner: Boolean
)
