/*
 * Contract for loading a newspaper body by url path, with the outcome returned as a
 * WebServiceResult.
 */
package ir.pridevia.app.ui.pishkhan.newspaper

import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.news.NewsBodyModel

interface NewspaperModel {
    suspend fun getNewspaperBody(presenter: NewspaperPresenter, url: String): WebServiceResult<NewsBodyModel>
}
