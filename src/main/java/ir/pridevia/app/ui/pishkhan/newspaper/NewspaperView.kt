package ir.pridevia.app.ui.pishkhan.newspaper

import androidx.annotation.ColorInt

import ir.pridevia.app.adapter.NewspaperAdapter

/**
 * Callbacks a presenter uses to give the view two column adapters, the toolbar title and colour,
 * or a failure.
 */
interface NewspaperView {
    fun setNewspaperAdapter(leftAdapter: NewspaperAdapter, rightAdapter: NewspaperAdapter)
    fun setToolbar(title: String, @ColorInt color: Int)
    fun onFailure()
}
