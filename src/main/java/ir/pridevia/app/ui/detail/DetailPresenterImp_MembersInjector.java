/*
 * Sets DetailPresenterImp.resourceList, either by reading a held provider in injectMembers or from
 * a value passed to the static injectResourceList.
 */
package ir.pridevia.app.ui.detail;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DetailPresenterImp_MembersInjector implements MembersInjector<DetailPresenterImp> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public DetailPresenterImp_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<DetailPresenterImp> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new DetailPresenterImp_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(DetailPresenterImp instance) {
    // Each call gets a fresh value from the provider; whether presenters share one list depends on
    // that provider.
    injectResourceList(instance, resourceListProvider.get());
  }

  public static void injectResourceList(DetailPresenterImp instance,
      ArrayList<Integer> resourceList) {
    // Assigns the field directly, so resourceList needs non-private access, and the same list
    // object is kept.
    instance.resourceList = resourceList;
  }
}
