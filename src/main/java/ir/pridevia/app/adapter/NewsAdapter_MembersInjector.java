/*
 * Fills the favourite and unfavourite icon fields of an already built NewsAdapter, following
 * Dagger's MembersInjector contract. create wraps the two providers in a new injector.
 * injectMembers takes one drawable from each provider and hands it to a static setter, which
 * writes the field directly, so those fields must be reachable from this package.
 */
package ir.pridevia.app.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsAdapter_MembersInjector implements MembersInjector<NewsAdapter> {
  private final Provider<IconicsDrawable> favIconProvider;

  private final Provider<IconicsDrawable> unFavIconProvider;

  public NewsAdapter_MembersInjector(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    this.favIconProvider = favIconProvider;
    this.unFavIconProvider = unFavIconProvider;
  }

  public static MembersInjector<NewsAdapter> create(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    return new NewsAdapter_MembersInjector(favIconProvider, unFavIconProvider);
  }

  @Override
  public void injectMembers(NewsAdapter instance) {
    // Both providers are queried again on every call.
    injectFavIcon(instance, favIconProvider.get());
    injectUnFavIcon(instance, unFavIconProvider.get());
  }

  public static void injectFavIcon(NewsAdapter instance, IconicsDrawable favIcon) {
    instance.favIcon = favIcon;
  }

  public static void injectUnFavIcon(NewsAdapter instance, IconicsDrawable unFavIcon) {
    instance.unFavIcon = unFavIcon;
  }
}
