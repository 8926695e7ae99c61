/*
 * Dagger singleton component over FavIconsModule; each inject overload, chosen by the adapter's
 * static type, fills that adapter's injected icon fields from this component.
 */
package ir.pridevia.app.di.component

import dagger.Component
import ir.pridevia.app.adapter.NewsAdapter
import ir.pridevia.app.adapter.RelatedListAdapter
import ir.pridevia.app.adapter.SearchListAdapter
import ir.pridevia.app.di.module.FavIconsModule
import javax.inject.Singleton

@Singleton
@Component(modules = [FavIconsModule::class])
interface FavIconsComponent {
    fun inject(adapter: SearchListAdapter)
    fun inject(adapter: NewsAdapter)
    fun inject(adapter: RelatedListAdapter)
}
