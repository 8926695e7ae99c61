/*
 * A comment with its date, time, author name and message, plus the child entries nested under it.
 */
package ir.pridevia.app.com.model

open class CommentsModel(val id: Int,
                         val date: String,
                         val time: String,
                         val userName: String,
                         val message: String,
                         val children: List<CommentsChildModel>)
