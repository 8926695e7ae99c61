/*
 * Loads the newspaper body for the "ID" intent extra and turns its image urls into two column
 * adapters. onCreate launches a GlobalScope coroutine that requests "body/full/<ID>" from the
 * model and, on Success, collects App.getImageUrlRegex matches in the body. The urls are split
 * into left and right lists, and both adapters also receive the full list. An Error result, a null
 * body or no matches calls onFailure. Every view callback runs off the main thread.
 */
package ir.pridevia.app.ui.pishkhan.newspaper

import android.content.Intent
import android.graphics.Color

import ir.pridevia.app.App
import ir.pridevia.app.adapter.NewspaperAdapter
import ir.pridevia.app.data.WebServiceResult

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewspaperPresenterIpm(private val view: NewspaperView, private val model: NewspaperModel) : NewspaperPresenter {

    override fun onCreate(intent: Intent?) {
        GlobalScope.launch {
            // A missing ID extra gives the path "body/full/null", because the template prints null
            // as text.
            when (val result = model.getNewspaperBody(this@NewspaperPresenterIpm, "body/full/${intent?.extras?.getString("ID")}")) {
                is WebServiceResult.Success -> {

                    result.data.body?.let {
                        val matches = App.getImageUrlRegex().findAll(it).toList().toCollection(arrayListOf())
                        // A body with no image urls has no pages to show: the loading overlay offers a retry.
                        if (matches.isEmpty()) return@launch view.onFailure()
                        val newsUrlList = arrayListOf<String>()
                        for (match in matches) {
                            newsUrlList.add(match.value)
                        }
                        // The left column takes the extra image when the count is odd
                        var position = newsUrlList.size / 2
                        if (newsUrlList.size % 2 != 0)
                            position++
                        val leftList = ArrayList<String>(newsUrlList.subList(0, position))
                        val rightList = ArrayList<String>(newsUrlList.subList(position, newsUrlList.size))

                        view.setNewspaperAdapter(NewspaperAdapter(leftList, newsUrlList, true, null),
                            NewspaperAdapter(rightList, newsUrlList, false, leftList.size))

                        // A missing colour keeps the toolbar's own colorAccent.
                        view.setToolbar(intent?.extras?.getString("NAME").toString(), Color.parseColor(intent?.extras?.getString("CLR") ?: "#01BCD5"))
                    } ?: view.onFailure()
                }

                else -> {
                    view.onFailure()
                }
            }
        }
    }
}
