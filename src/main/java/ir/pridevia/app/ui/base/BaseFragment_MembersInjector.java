/*
 * Sets BaseFragment.resourceList either from a held provider through injectMembers or from a value
 * passed to the static injectResourceList.
 */
package ir.pridevia.app.ui.base;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public BaseFragment_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ArrayList<Integer>> resourceListProvider) {
    return new BaseFragment_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Reads the provider on every call, so the caching of the provider decides whether fragments
    // share one list.
    injectResourceList(instance, resourceListProvider.get());
  }

  public static void injectResourceList(BaseFragment instance, ArrayList<Integer> resourceList) {
    // Direct field write: resourceList must be non-private, and the list is stored as given, not
    // copied.
    instance.resourceList = resourceList;
  }
}
