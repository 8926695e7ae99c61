/*
 * Sets SearchActivity.resourceList, either through injectMembers with a held provider or from a
 * list passed to the static injectResourceList.
 */
package ir.pridevia.app.ui.search;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public SearchActivity_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new SearchActivity_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is read on each call, so the provider alone decides whether activities share
    // one list.
    injectResourceList(instance, resourceListProvider.get());
  }

  public static void injectResourceList(SearchActivity instance, ArrayList<Integer> resourceList) {
    // Writes the field directly with no copy; resourceList cannot be private.
    instance.resourceList = resourceList;
  }
}
