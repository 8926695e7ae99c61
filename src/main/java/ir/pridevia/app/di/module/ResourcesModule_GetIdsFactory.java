/*
 * Wraps ResourcesModule.getIds as a provider; each get() calls the module again, and caching is
 * left to the caller.
 */
package ir.pridevia.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ResourcesModule_GetIdsFactory implements Factory<ArrayList<Integer>> {
  private final ResourcesModule module;

  public ResourcesModule_GetIdsFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Integer> get() {
    return getIds(module);
  }

  public static ResourcesModule_GetIdsFactory create(ResourcesModule module) {
    return new ResourcesModule_GetIdsFactory(module);
  }

  public static ArrayList<Integer> getIds(ResourcesModule instance) {
    // A null list from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.getIds(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
