/*
 * Holds one special ad's details as an immutable data class, nesting working hours, ratings,
 * articles and regions as lists.
 */
package ir.pridevia.app.com.model.ad

/**
 * Only properties whose types are marked with a question mark may be null, and the generated
 * equality and copy cover every property.
 */
data class SpecialAdModel (
    val title: String,
    val phone: List<String>,
    val mobile: List<String>,
    val address: String,
    val website: String?,
    val image: String,
    val description: String,
    val discount:Int,
    val catalog:String?,
    val instagram:String?,
    val telegram:String?,
    val cover: String?,
    val videoGallery: List<String>,
    val amenities: List<String>?,
    val workingHours: List<WorkingHourModel>?,
    val ratings: List<RatingsModel>,
    val articles: List<ArticlesModel>,
    val hasMap:Boolean,
    val latLng:String?,
    val reserveType:Int?,
    val reserveTitle:String,
    val reserveUrl:String,
    val id: Int,
    val groupId: Int,
    val groupName: String?,
    val regions: List<RegionModel>?,
    val motto:String
)
