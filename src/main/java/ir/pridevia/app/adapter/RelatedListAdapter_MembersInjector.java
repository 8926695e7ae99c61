/*
 * Sets the two icon fields of an existing RelatedListAdapter through Dagger's MembersInjector
 * contract. The injector keeps the providers given to create or to the constructor. Each
 * injectMembers call pulls one drawable per provider and stores it with a static setter.
 */
package ir.pridevia.app.adapter;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedListAdapter_MembersInjector implements MembersInjector<RelatedListAdapter> {
  private final Provider<IconicsDrawable> favIconProvider;

  private final Provider<IconicsDrawable> unFavIconProvider;

  public RelatedListAdapter_MembersInjector(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    this.favIconProvider = favIconProvider;
    this.unFavIconProvider = unFavIconProvider;
  }

  public static MembersInjector<RelatedListAdapter> create(Provider<IconicsDrawable> favIconProvider,
      Provider<IconicsDrawable> unFavIconProvider) {
    return new RelatedListAdapter_MembersInjector(favIconProvider, unFavIconProvider);
  }

  @Override
  public void injectMembers(RelatedListAdapter instance) {
    injectFavIcon(instance, favIconProvider.get());
    injectUnFavIcon(instance, unFavIconProvider.get());
  }

  /**
   * The static setters assign exactly what they receive, so other injection code can set one field
   * without holding these providers.
   */
  public static void injectFavIcon(RelatedListAdapter instance, IconicsDrawable favIcon) {
    instance.favIcon = favIcon;
  }

  public static void injectUnFavIcon(RelatedListAdapter instance, IconicsDrawable unFavIcon) {
    instance.unFavIcon = unFavIcon;
  }
}
