package ir.pridevia.app.ui.search

/**
 * Implemented by SearchActivity, which also passes itself to SearchListAdapter.
 */
interface SearchPresenter {
    /**
     * pageType 0 loads the first page, 1 the next page, 2 the same page again (retry).
     */
    fun getNewsList(pageType: Int, keyword: String, serviceId: String)
}
