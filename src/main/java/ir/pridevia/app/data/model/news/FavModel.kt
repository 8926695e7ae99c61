/*
 * Open base class for saved news entries; favMillis is null unless it is passed in.
 */
package ir.pridevia.app.data.model.news

open class FavModel(
    val record_id: String?, val title: String?, val pdate: String?,
    val favMillis: Long? = null
)
