/*
 * One entry in a CommentsModel's children, with date, time, author and message.
 */
package ir.pridevia.app.com.model

open class CommentsChildModel(val id: Int, val date : String, val time : String, val userName : String, val message : String)
