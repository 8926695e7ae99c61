/*
 * A top-level comment that inherits the four comment fields and adds a nullable list of child
 * comments.
 */
package ir.pridevia.app.data.model.comments

import java.util.ArrayList

class CommentsModel(
    comment_id: String?,
    comment_name: String?,
    comment_message: String,
    comment_date: String,
    val childs: ArrayList<CommentsChildModel>?
) :
    CommentsChildModel(comment_id, comment_name, comment_message, comment_date)
