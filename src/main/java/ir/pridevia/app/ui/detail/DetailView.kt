/*
 * Declares the callbacks a presenter uses to drive the detail screen. It hands over the news body
 * with its image urls and supplies adapters for related items and comments. It then reports
 * comment posting, empty or failed loads, and star state changes.
 */
package ir.pridevia.app.ui.detail

import ir.pridevia.app.adapter.RelatedListAdapter
import ir.pridevia.app.adapter.comment.CommentsAdapter
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.data.model.news.NewsBodyModel

interface DetailView {
    fun setupWebView(newsBodyModel: NewsBodyModel, imageList: ArrayList<String>)
    fun setupRelatedList(relatedListAdapter: RelatedListAdapter)
    fun setupCommentList(adapter: CommentsAdapter)
    fun updateCommentList(commentList: ArrayList<CommentsModel>)
    fun sendCommentSuccessful(isReply: Boolean)
    fun sendCommentFailed(isReply: Boolean)
    fun onRelatedListFailed()
    fun commentsIsEmpty()
    fun relatedListIsEmpty()
    fun onGetCommentsFailed()
    fun showSnackBar()
    fun onFailure()
    fun onStared()
    fun onUnStared()
}
