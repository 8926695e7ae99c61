/*
 * Builds a Dagger component that gives NewsAdapter, RelatedListAdapter and SearchListAdapter the
 * same pair of favourite and unfavourite IconicsDrawable objects. The Builder must get a
 * FavIconsModule before build(). The constructor then wraps each module factory in a DoubleCheck
 * provider, so the first get() calls the module and each later get() on this component returns
 * that cached drawable. Each inject overload writes both icons into the adapter through the
 * matching members injector.
 */
package ir.pridevia.app.di.component;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.pridevia.app.adapter.NewsAdapter;
import ir.pridevia.app.adapter.NewsAdapter_MembersInjector;
import ir.pridevia.app.adapter.RelatedListAdapter;
import ir.pridevia.app.adapter.RelatedListAdapter_MembersInjector;
import ir.pridevia.app.adapter.SearchListAdapter;
import ir.pridevia.app.adapter.SearchListAdapter_MembersInjector;
import ir.pridevia.app.di.module.FavIconsModule;
import ir.pridevia.app.di.module.FavIconsModule_GetFavIconFactory;
import ir.pridevia.app.di.module.FavIconsModule_GetUnFavIconFactory;

import javax.inject.Provider;

public final class DaggerFavIconsComponent implements FavIconsComponent {
  /**
   * Memoized, so every adapter injected by one component holds the same fav drawable instance, not
   * a copy.
   */
  private Provider<IconicsDrawable> getFavIconProvider;

  private Provider<IconicsDrawable> getUnFavIconProvider;

  private DaggerFavIconsComponent(FavIconsModule favIconsModuleParam) {
    initialize(favIconsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FavIconsModule favIconsModuleParam) {
    // DoubleCheck makes the module method run at most once per component; a bare factory would
    // build a new drawable on every inject call.
    this.getFavIconProvider = DoubleCheck.provider(FavIconsModule_GetFavIconFactory.create(favIconsModuleParam));
    this.getUnFavIconProvider = DoubleCheck.provider(FavIconsModule_GetUnFavIconFactory.create(favIconsModuleParam));
  }

  @Override
  public void inject(NewsAdapter myAdapter) {
    injectNewsAdapter(myAdapter);
  }

  @Override
  public void inject(RelatedListAdapter myAdapter) {
    injectRelatedListAdapter(myAdapter);
  }

  @Override
  public void inject(SearchListAdapter myAdapter) {
    injectSearchListAdapter(myAdapter);
  }

  private NewsAdapter injectNewsAdapter(NewsAdapter instance) {
    // Both providers are read at injection time, so the first adapter injected causes both icons
    // to be created.
    NewsAdapter_MembersInjector.injectFavIcon(instance, getFavIconProvider.get());
    NewsAdapter_MembersInjector.injectUnFavIcon(instance, getUnFavIconProvider.get());
    return instance;
  }

  private RelatedListAdapter injectRelatedListAdapter(RelatedListAdapter instance) {
    RelatedListAdapter_MembersInjector.injectFavIcon(instance, getFavIconProvider.get());
    RelatedListAdapter_MembersInjector.injectUnFavIcon(instance, getUnFavIconProvider.get());
    return instance;
  }

  private SearchListAdapter injectSearchListAdapter(SearchListAdapter instance) {
    SearchListAdapter_MembersInjector.injectFavIcon(instance, getFavIconProvider.get());
    SearchListAdapter_MembersInjector.injectUnFavIcon(instance, getUnFavIconProvider.get());
    return instance;
  }

  public static final class Builder {
    private FavIconsModule favIconsModule;

    private Builder() {
    }

    public Builder favIconsModule(FavIconsModule favIconsModule) {
      // A null module fails here with NullPointerException, before build() is ever reached.
      this.favIconsModule = Preconditions.checkNotNull(favIconsModule);
      return this;
    }

    public FavIconsComponent build() {
      // Calling build() without favIconsModule(...) throws IllegalStateException naming
      // FavIconsModule.
      Preconditions.checkBuilderRequirement(favIconsModule, FavIconsModule.class);
      return new DaggerFavIconsComponent(favIconsModule);
    }
  }
}
