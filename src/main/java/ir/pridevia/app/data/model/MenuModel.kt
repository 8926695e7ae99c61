/*
 * Pairs a display name with a nullable FontAwesome icon and a nullable icon string.
 */
package ir.pridevia.app.data.model

import com.mikepenz.fontawesome_typeface_library.FontAwesome

class MenuModel(
    val iivIcon: FontAwesome.Icon?,
    val fontIcon: String?,
    val name: String
)
