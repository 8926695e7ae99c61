/*
 * Holds one ad's fields in a plain class rather than a data class, so instances compare by
 * reference; latLng, groupName and regions may be null.
 */
package ir.pridevia.app.com.model.ad

class FreeAdModel(
    val title: String,
    val phone: List<String>,
    val mobile: List<String>,
    val address: String,
    val image: String,
    val description: String,
    val discount: Int,
    val hasMap: Boolean,
    val latLng: String?,
    val id: Int,
    val groupId: Int,
    val groupName: String?,
    val regions: List<RegionModel>?
    )
