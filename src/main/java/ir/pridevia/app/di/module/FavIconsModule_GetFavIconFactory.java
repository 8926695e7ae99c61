/*
 * Wraps FavIconsModule.getFavIcon as a provider; each get() calls the module again, and any
 * caching is left to the caller.
 */
package ir.pridevia.app.di.module;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavIconsModule_GetFavIconFactory implements Factory<IconicsDrawable> {
  private final FavIconsModule module;

  public FavIconsModule_GetFavIconFactory(FavIconsModule module) {
    this.module = module;
  }

  @Override
  public IconicsDrawable get() {
    return getFavIcon(module);
  }

  public static FavIconsModule_GetFavIconFactory create(FavIconsModule module) {
    return new FavIconsModule_GetFavIconFactory(module);
  }

  public static IconicsDrawable getFavIcon(FavIconsModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.getFavIcon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
