package ir.pridevia.app.ui.mainFragment

import android.os.Bundle
import ir.pridevia.app.Options

interface FragmentPresenter {
    /**
     * catId may be null (the main category), and isMainCat chooses between the main and category lists.
     */
    fun getNewsListPTM(
        isMainCat: Boolean,
        pageType: Int,
        sortType: Options.SortType,
        catId: String?
    )

    fun onGetArguments(arguments: Bundle?)
}
