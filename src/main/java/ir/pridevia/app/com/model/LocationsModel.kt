/*
 * A named location with an id, with latitude and longitude kept as strings.
 */
package ir.pridevia.app.com.model

data class LocationsModel(
    val id: Int,
    val name: String,
    val lat: String,
    val lng: String
)
