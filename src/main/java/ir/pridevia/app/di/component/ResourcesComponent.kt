/*
 * Dagger singleton component over ResourcesModule that injects the theme-resolved id and color
 * list into the base fragment, detail presenter and search screen, building that list once per
 * component.
 */
package ir.pridevia.app.di.component

import dagger.Component
import ir.pridevia.app.di.module.ResourcesModule
import ir.pridevia.app.ui.base.BaseFragment
import ir.pridevia.app.ui.detail.DetailPresenterImp
import ir.pridevia.app.ui.search.SearchActivity
import javax.inject.Singleton

@Singleton
@Component(modules = [ResourcesModule::class])
interface ResourcesComponent {
    fun inject(baseFragment: BaseFragment)
    fun inject(detailPresenterImp: DetailPresenterImp)
    fun inject(searchActivity: SearchActivity)
}
