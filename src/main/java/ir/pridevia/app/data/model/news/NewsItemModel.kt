/*
 * Immutable news list entry in which pdate is the only field that cannot be null.
 */
package ir.pridevia.app.data.model.news

data class NewsItemModel(
    val record_id: String?,
    val title: String?,
    val pdate: String,
    val title2: String?,
    val subtitle: String?,
    val nvimg: String?,
    val special: Int?
)
