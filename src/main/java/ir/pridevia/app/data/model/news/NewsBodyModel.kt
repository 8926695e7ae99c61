/*
 * News entry extending FavModel with a mutable body and a hit count; favMillis is always null
 * because it is not passed up.
 */
package ir.pridevia.app.data.model.news

class NewsBodyModel(
    record_id: String?,
    title: String?,
    pdate: String?,
    var body: String?,
    val hits: String?
) : FavModel(record_id, title, pdate)
