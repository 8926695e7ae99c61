/*
 * Declares the item-count callback that updates the favourites screen's empty message and options
 * bar.
 */
package ir.pridevia.app.ui.favorite

interface FragmentFavsView {

    fun checkFavListSize(size: Int)

}
