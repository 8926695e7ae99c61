/*
 * Fetches a newspaper body through ApiClient, awaits the deferred call and wraps the data in
 * Success, or any thrown Exception in Error, instead of throwing.
 */
package ir.pridevia.app.ui.pishkhan.newspaper

import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.WebServiceResult
import ir.pridevia.app.data.model.news.NewsBodyModel

class NewpaperModelImp : NewspaperModel {

    override suspend fun getNewspaperBody(presenter: NewspaperPresenter, url: String): WebServiceResult<NewsBodyModel> {
        return try {
            WebServiceResult.Success(ApiClient.client.getNewsBodyAsync(url).await())

        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }
    }

}
