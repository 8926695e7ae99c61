/*
 * Declares suspending calls for a news detail screen: the body, following ids, related items,
 * comments, and posting a comment. Each takes a request url and wraps its payload in a
 * WebServiceResult.
 */
package ir.pridevia.app.ui.detail

import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.comments.AddCommentModel
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import ir.pridevia.app.data.model.news.NewsIdModel
import ir.pridevia.app.data.model.news.NewsItemModel
import retrofit2.Response

interface DetailModel {
    suspend fun getNewsBody(url: String): WebServiceResult<NewsBodyModel>

    suspend fun getNextNewsIds(url: String): WebServiceResult<ArrayList<NewsIdModel>>

    /**
     * Unlike the others, this keeps the raw Retrofit Response, so callers can see its status and
     * headers.
     */
    suspend fun getRelatedList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>>

    suspend fun getComments(url: String): WebServiceResult<ArrayList<CommentsModel>>

    /**
     * Name, message and comment id may be null.
     */
    suspend fun addComment(
        url: String, name: String?, msg: String?, commentId: String?,
        isReply: Boolean
    ): WebServiceResult<AddCommentModel>
}
