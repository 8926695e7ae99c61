/*
 * Implements DetailModel by sending each request through the client from ApiClient.getClient() and
 * suspending on await() of the handle it returns. Every method has the same shape. A successful
 * await becomes WebServiceResult.Success holding the payload. Any Exception thrown while getting
 * the client, starting the call or awaiting it becomes WebServiceResult.Error, so callers branch
 * on the result type.
 */
package ir.pridevia.app.ui.detail

import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.comments.AddCommentModel
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import ir.pridevia.app.data.model.news.NewsIdModel
import ir.pridevia.app.data.model.news.NewsItemModel
import retrofit2.Response

class DetailModelImp: DetailModel {

    override suspend fun getNewsBody(url: String): WebServiceResult<NewsBodyModel> {
        return try {
            val result = ApiClient.getClient().getNewsBodyAsync(url)
            WebServiceResult.Success(result.await())
        } catch (ex: Exception) {
            // Catching Exception also catches a coroutine CancellationException, so a cancelled
            // call returns Error here instead of propagating.
            WebServiceResult.Error(ex)
        }
    }

    /**
     * Success carries the whole Response and no status check is made here, so callers must read
     * the Response themselves.
     */
    override suspend fun getRelatedList(url: String): WebServiceResult<Response<ArrayList<NewsItemModel>>> {
        return try {
            val result = ApiClient.getClient().getNewsListAsync(url)
            WebServiceResult.Success(result.await())
        } catch (ex: Exception) {
            WebServiceResult.Error(ex)
        }
    }

    override suspend fun getComments(url: String): WebServiceResult<ArrayList<CommentsModel>> {
        return try {
            val result = ApiClient.getClient().getNewsCommentsAsync(url)
            WebServiceResult.Success(result.await())
        } catch (ex: Exception) {
            WebServiceResult.Error(ex)
        }
    }

    override suspend fun addComment(url: String, name: String?, msg: String?,
                                    commentId: String?, isReply: Boolean): WebServiceResult<AddCommentModel> {
        return try {
            val result = ApiClient.getClient().addCommentAsync(url, name, msg, commentId)
            WebServiceResult.Success(result.await())
        } catch (ex: Exception) {
            WebServiceResult.Error(ex)
        }
    }

    override suspend fun getNextNewsIds(url: String): WebServiceResult<ArrayList<NewsIdModel>> {
        return try {
            val result = ApiClient.getClient().getNewsIdListAsync(url)
            WebServiceResult.Success(result.await())
        } catch (ex: Exception) {
            WebServiceResult.Error(ex)
        }
    }

}
