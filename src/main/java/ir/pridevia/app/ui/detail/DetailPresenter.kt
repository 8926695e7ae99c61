/*
 * Lists what a detail screen asks of its presenter: lifecycle hooks, loading related items and
 * comments, posting comments, stepping between news items and starring.
 */
package ir.pridevia.app.ui.detail

import android.content.Intent
import ir.pridevia.app.data.model.news.NewsBodyModel

interface DetailPresenter {
    fun onCreate(intent: Intent?)
    fun onPause()
    fun getEditedNewsBody(): NewsBodyModel?
    fun getRelatedList()
    fun getComments(pageType: Int)
    fun addComment(
        name: String?,
        msg: String?,
        commentId: String?,
        isReply: Boolean
    )

    fun getNextNews()
    fun getPreviousNews()
    fun onStarClicked()
    fun isReadyForGetPreviousNews(): Boolean
    fun isReadyForGetNextNews(): Boolean
}
