/*
 * Pairs an IconicsDrawable icon with a title string as one immutable value.
 */
package ir.pridevia.app.data.model

import com.mikepenz.iconics.IconicsDrawable

data class SettingModel(
    val iiv: IconicsDrawable,
    val title: String
)
