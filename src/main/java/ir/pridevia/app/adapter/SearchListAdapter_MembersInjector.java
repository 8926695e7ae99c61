/*
 * Injects the favourite and unfavourite drawables into an existing SearchListAdapter under
 * Dagger's MembersInjector contract. create and the constructor only store the two providers. The
 * work happens in injectMembers, which reads each provider and writes the adapter's fields through
 * the static setters below.
 */
package ir.pridevia.app.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchListAdapter_MembersInjector implements MembersInjector<SearchListAdapter> {
  private final Provider<IconicsDrawable> favIconProvider;

  private final Provider<IconicsDrawable> unFavIconProvider;

  public SearchListAdapter_MembersInjector(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    this.favIconProvider = favIconProvider;
    this.unFavIconProvider = unFavIconProvider;
  }

  public static MembersInjector<SearchListAdapter> create(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    return new SearchListAdapter_MembersInjector(favIconProvider, unFavIconProvider);
  }

  @Override
  public void injectMembers(SearchListAdapter instance) {
    // Because get() is called afresh each time, whether several adapters share one drawable
    // depends on how the providers are scoped.
    injectFavIcon(instance, favIconProvider.get());
    injectUnFavIcon(instance, unFavIconProvider.get());
  }

  public static void injectFavIcon(SearchListAdapter instance, IconicsDrawable favIcon) {
    instance.favIcon = favIcon;
  }

  public static void injectUnFavIcon(SearchListAdapter instance, IconicsDrawable unFavIcon) {
    instance.unFavIcon = unFavIcon;
  }
}
