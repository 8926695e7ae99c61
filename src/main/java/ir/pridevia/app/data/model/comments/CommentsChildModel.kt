/*
 * Open base class for comment entries, in which only the id and name may be null.
 */
package ir.pridevia.app.data.model.comments

open class CommentsChildModel(
    val comment_id: String?,
    val comment_name: String?,
    val comment_message: String,
    val comment_date: String
)
