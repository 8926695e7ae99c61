/*
 * Drives a news detail screen: it takes a record id from the launching intent, loads the body,
 * rewrites its HTML for video and image taps, then loads related items and comments in turn, and
 * reports each result to the view. Each request runs in its own coroutine, and the mutable fields
 * (current id, position, comment page) are shared by all of them. Swiping moves through an ordered
 * id list, and a further page of ids is fetched once the last one is reached. onCreate must run
 * first, because every request reads recordId with a non-null assertion.
 */
package ir.pridevia.app.ui.detail

import android.content.Context
import android.content.Intent
import ir.pridevia.app.App
import ir.pridevia.app.Options
import ir.pridevia.app.adapter.RelatedListAdapter
import ir.pridevia.app.adapter.comment.CommentsAdapter
import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import io.paperdb.Paper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DetailPresenterImp(mContext: Context, val view: DetailView, val model: DetailModel) : DetailPresenter {

    /**
     * Caps how many related items reach the adapter, through take().
     */
    private val maxRelatedSize = 10

    /**
     * Ordered record ids that can be swiped through; idPosition indexes the one on screen.
     */
    private var idList: ArrayList<String> = arrayListOf()
    private var idPosition: Int = 0

    private var recordId: String? = null
    /**
     * List-page URL whose trailing page number is increased to fetch more ids; empty turns off
     * that fetch.
     */
    private var newsPageUrl = ""
    private var newsPage = 1

    /**
     * Comment page last requested; reset to 1 whenever the record changes.
     */
    var commentsPage = 1

    private var editedNewsBody: NewsBodyModel? = null

    private val baseUrl = "body/full/"
    private val baseUrlRelated = "news/related/"
    private val baseUrlComments = "comments/"

    private val imageList = ArrayList<String>()

    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>

    init {
        // Fills resourceList, which getRelatedNewsList passes on to RelatedListAdapter.
        App.getResourcesComponent(mContext).inject(this)
    }

    override fun onCreate(intent: Intent?) {

        if (intent != null) {

            // An id that is already set is kept, so a repeated onCreate reloads the same record.
            if (recordId.isNullOrEmpty()) {
                if (intent.extras?.containsKey("IDS") == true) {
                    this.idList = intent.extras!!.getStringArrayList("IDS")!!
                    this.idPosition = intent.extras!!.getInt("POS")
                    this.newsPageUrl = intent.extras!!.getString("URL") ?: ""
                    this.recordId = idList[idPosition]
                } else if (intent.extras?.containsKey(Options.extra_id) == true) {
                    this.recordId = intent.extras!!.getString(Options.extra_id)
                } else {
                    // For a link path such as /news/view/123 the segments are news, view, 123, and
                    // index 2 gives 123; shorter paths leave the screen without loading.
                    if (intent.data?.pathSegments == null || intent.data!!.pathSegments.size <= 2)
                        return
                    this.recordId = intent.data!!.pathSegments[2]
                }
            }
        } else {
            return
        }

        getNewsBody()

    }

    private fun getNewsBody() {

        GlobalScope.launch {

            model.getNewsBody(baseUrl + recordId!!).run {

                if (this is WebServiceResult.Success) {

                    // A success without an id or body is handled the same way as a failed request.
                    if (data.record_id.isNullOrEmpty() || data.body.isNullOrEmpty()) {
                        view.onFailure()
                        return@launch
                    }

                    App.countEvent("NEWS_SEEN")

                    // Must run before setupWebView, since it sets editedNewsBody and fills
                    // imageList.
                    repairNewsBody(data)

                    view.setupWebView(editedNewsBody!!, imageList)

                    Options.putToSeenList(editedNewsBody!!.record_id!!)

                    if (Options.containsInFavs(editedNewsBody!!.record_id!!))
                        view.onStared()
                    else
                        view.onUnStared()

                    // Related items load only after the body succeeds, and comments only after the
                    // related response has a body.
                    getRelatedNewsList()

                } else {
                    view.onFailure()
                }
            }
        }
    }

    private fun getRelatedNewsList() {

        GlobalScope.launch {
            model.getRelatedList(baseUrlRelated + recordId!!).run {

                if (this is WebServiceResult.Success) {

                    val body = data.body()

                    if (body != null) {
                        // Comments are requested before the related items are filtered, so they
                        // load even when the related list ends up empty.
                        getComments(Options.lazyLoad_firstPage)
                    } else {
                        view.onRelatedListFailed()
                        return@launch
                    }

                    body.removeAll { it.record_id == null || it.title == null }
                    if (!body.isNullOrEmpty()) {

                        val fontSize = Options.getFontSize()

                        view.setupRelatedList(RelatedListAdapter(body.take(maxRelatedSize), resourceList, fontSize))

                    } else
                        view.relatedListIsEmpty()

                } else {
                    view.onRelatedListFailed()
                }
            }
        }
    }

    override fun onStarClicked() {

        if (editedNewsBody == null)
            return

        // Favourites are keyed by recordId; the view is updated before storage changes.
        if (Options.containsInFavs(recordId!!)) {
            App.countEvent("unstar_from_detail")
            view.onUnStared()
            Options.removeFromFavs(recordId!!)
        } else {
            App.countEvent("star_from_detail")

            val favModel = FavModel(recordId!!, editedNewsBody!!.title!!, editedNewsBody!!.pdate!!, System.currentTimeMillis())
            view.onStared()
            view.showSnackBar()
            Options.putInFavs(favModel)
        }
    }

    private fun createNextPageUrl() {
        try {
            // For "list?page=3", splitting on "=" gives 3, and the text becomes "list?page=4"; the
            // prefix ++ increments before concatenation.
            if (newsPageUrl.contains("page=")) {
                val newsPageUrlSp = newsPageUrl.split("=")
                newsPage = Integer.parseInt(newsPageUrlSp.last())
                newsPageUrl = newsPageUrl.replace("page=" + newsPage, "page=" + ++newsPage)

            } else if (newsPageUrl.contains("/")) {
                // For "news/list/3", the text after the last slash is swapped, giving
                // "news/list/4".
                val newsPageUrlSp = newsPageUrl.split("/")
                newsPage = Integer.parseInt(newsPageUrlSp.last())
                newsPageUrl = StringBuilder(newsPageUrl)
                        .replace(newsPageUrl.lastIndexOf('/') + 1, newsPageUrl.length, "" + ++newsPage)
                        .toString()
            }
        } catch (e: NumberFormatException) {
            // A non-numeric tail leaves newsPageUrl unchanged.
            e.printStackTrace()
        }

    }

    override fun isReadyForGetNextNews(): Boolean {
        var hasNext = false

        // A next id exists only while idPosition is at most size - 2; with 5 ids, position 3 moves
        // to 4.
        if (idPosition <= idList.size - 2) {
            commentsPage = 1
            recordId = idList[++idPosition]
            hasNext = true
        } else
            return hasNext

        // On the last known id, fetch the ids of the next list page
        if (idPosition == idList.size - 1) {
            // Reaching the final index, for example 4 of 5, starts a fetch that appends the next
            // page's ids, so a later swipe can continue.
            if (newsPageUrl.isNotEmpty())
                GlobalScope.launch {
                    createNextPageUrl()

                    model.getNextNewsIds(newsPageUrl).run {

                        if (this is WebServiceResult.Success) {
                            data.forEach {
                                idList.add(it.record_id)
                            }
                        }
                    }
                }
        }

        return hasNext
    }

    override fun isReadyForGetPreviousNews(): Boolean {

        // Moving backward needs no fetch; position 0 ends the swipe.
        if (idPosition > 0) {
            commentsPage = 1
            recordId = idList[--idPosition]
            return true
        }

        return false
    }

    override fun getNextNews() {
        App.countEvent("news_swipe_to_next")

        getNewsBody()
    }

    override fun getPreviousNews() {
        App.countEvent("news_swipe_to_previous")

        getNewsBody()
    }

    override fun getRelatedList() {
        getRelatedNewsList()
    }

    override fun getComments(pageType: Int) {

        GlobalScope.launch {
            // 0 reloads from the first page, 1 loads the next page
            when (pageType) {
                // Incrementing inside the coroutine means the URL is built from the already
                // updated page number.
                Options.lazyLoad_nextPage -> commentsPage++
                Options.lazyLoad_firstPage -> commentsPage = 1
            }


            model.getComments(getCommentsUrl(recordId!!, commentsPage)).run {

                if (this is WebServiceResult.Success) {

                    val comments = data

                    if (!comments.isNullOrEmpty()) {

                        comments.removeAll { it.comment_id == null || it.comment_name == null }

                        // Page 1 builds a new adapter, and its flag is true when fewer than 10
                        // comments arrived; later pages only append.
                        if (commentsPage == 1) {
                            // The stored COUNT counter goes up on a non-empty first page and on
                            // any empty result.
                            Paper.book().write("COUNT", Paper.book().read("COUNT", 0) + 1)
                            val adapter = CommentsAdapter(this@DetailPresenterImp, comments, comments.size < 10)
                            view.setupCommentList(adapter)
                        } else
                            view.updateCommentList(comments)
                    } else {
                        view.commentsIsEmpty()
                        Paper.book().write("COUNT", Paper.book().read("COUNT", 0) + 1)
                    }

                } else {
                    view.onGetCommentsFailed()
                }
            }
        }
    }

    // Replaces video containers with player placeholders and makes images clickable
    private fun repairNewsBody(newsBodyModel: NewsBodyModel) {

        imageList.clear()
        // Each mp4 match is later paired by index with an image container, so the two counts must
        // be equal.
        var mp4List = App.getMp4Regex().findAll(newsBodyModel.body!!).toList()
        if (mp4List.isNotEmpty()) {

            App.getSepehrRegex().findAll(newsBodyModel.body!!).toList().forEach {
                newsBodyModel.body = newsBodyModel.body!!.replace(it.value, "")
            }

            val collection = App.getImgContainerRegex().findAll(newsBodyModel.body!!).toList()

            // On a mismatch, the body is kept with only the getSepehrRegex removals and no tap
            // handlers, and imageList stays empty.
            if (collection.size != mp4List.size) {
                editedNewsBody = newsBodyModel
                return
            }

            val mp4ListModified = ArrayList<String>()
            mp4List.forEach {
                // Each placeholder passes the match text joined directly to the title into
                // showVideo.
                mp4ListModified.add("<img src=\"file:///android_res/drawable/player_test.png\" onClick=\"showVideo('${it.value}${newsBodyModel.title}')\" width=\"600\" height=\"426\"/>")
            }

            for (i in 0 until collection.size)
                // replaceFirst swaps the containers in document order, so identical container
                // strings still line up with their own videos.
                newsBodyModel.body = newsBodyModel.body!!.replaceFirst(collection[i].value, mp4ListModified[i])
        }

        mp4List = App.getImageUrlRegex().findAll(newsBodyModel.body!!).toList()
        if (mp4List.isNotEmpty()) {
            mp4List.forEach {
                imageList.add(it.value)
            }

            for (i in 0 until imageList.size) {
                // The index in showImage is the URL's position in imageList, the same list given
                // to setupWebView.
                newsBodyModel.body = newsBodyModel.body!!.replace(imageList[i] + "\"", imageList[i] + "\" onClick=\"showImage('$i')\"")
            }
        }

        editedNewsBody = newsBodyModel
    }

    override fun getEditedNewsBody(): NewsBodyModel? = editedNewsBody

    override fun addComment(name: String?, msg: String?, commentId: String?, isReply: Boolean) {

        GlobalScope.launch {

            model.addComment(baseUrlComments + recordId!!, name, msg, commentId, isReply).run {
                // Results that are neither Success nor Error reach neither callback.
                if (this is WebServiceResult.Success)
                    view.sendCommentSuccessful(isReply)
                else if (this is WebServiceResult.Error)
                    view.sendCommentFailed(isReply)
            }
        }

    }

    override fun onPause() {
        // Pending requests from this screen are dropped whenever the screen pauses.
        ApiClient.cancelAllRequest()
    }

    internal fun getCommentsUrl(recordId: String, page: Int): String {
        // For example, record 42 at page 2 gives "comments/42/2".
        return baseUrlComments + recordId + "/" + page
    }

}
