/*
 * Builds a Dagger component that gives BaseFragment, DetailPresenterImp and SearchActivity an
 * ArrayList<Integer> of ids from a ResourcesModule. The Builder needs the module before build(). A
 * DoubleCheck provider caches the module's list, so one list object is shared by every target
 * injected through the same component.
 */
package ir.pridevia.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.pridevia.app.di.module.ResourcesModule;
import ir.pridevia.app.di.module.ResourcesModule_GetIdsFactory;
import ir.pridevia.app.ui.base.BaseFragment;
import ir.pridevia.app.ui.base.BaseFragment_MembersInjector;
import ir.pridevia.app.ui.detail.DetailPresenterImp;
import ir.pridevia.app.ui.detail.DetailPresenterImp_MembersInjector;
import ir.pridevia.app.ui.search.SearchActivity;
import ir.pridevia.app.ui.search.SearchActivity_MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerResourcesComponent implements ResourcesComponent {
  /**
   * Cached after the first get(), so a change one injected object makes to its list is seen by all
   * others from this component.
   */
  private Provider<ArrayList<Integer>> getIdsProvider;

  private DaggerResourcesComponent(ResourcesModule resourcesModuleParam) {
    initialize(resourcesModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ResourcesModule resourcesModuleParam) {
    // The module's getIds runs at most once here, on the first injection, not at build time.
    this.getIdsProvider = DoubleCheck.provider(ResourcesModule_GetIdsFactory.create(resourcesModuleParam));
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(DetailPresenterImp detailPresenterImp) {
    injectDetailPresenterImp(detailPresenterImp);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  private DetailPresenterImp injectDetailPresenterImp(DetailPresenterImp instance) {
    DetailPresenterImp_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResourcesModule resourcesModule;

    private Builder() {
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      // A null module throws NullPointerException at once.
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public ResourcesComponent build() {
      // Throws IllegalStateException if resourcesModule(...) was never called.
      Preconditions.checkBuilderRequirement(resourcesModule, ResourcesModule.class);
      return new DaggerResourcesComponent(resourcesModule);
    }
  }
}
