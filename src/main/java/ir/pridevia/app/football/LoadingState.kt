/*
 * Four loading states: LOADING, FAIL, END and NO_ITEMS.
 */
package ir.pridevia.app.football

enum class LoadingState {
    LOADING,
    FAIL,
    END,
    NO_ITEMS
}
