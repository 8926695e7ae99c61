/*
 * Wraps FavIconsModule.getUnFavIcon as a provider; each get() calls the module again, with no
 * caching here.
 */
package ir.pridevia.app.di.module;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavIconsModule_GetUnFavIconFactory implements Factory<IconicsDrawable> {
  private final FavIconsModule module;

  public FavIconsModule_GetUnFavIconFactory(FavIconsModule module) {
    this.module = module;
  }

  @Override
  public IconicsDrawable get() {
    return getUnFavIcon(module);
  }

  public static FavIconsModule_GetUnFavIconFactory create(FavIconsModule module) {
    return new FavIconsModule_GetUnFavIconFactory(module);
  }

  public static IconicsDrawable getUnFavIcon(FavIconsModule instance) {
    // Turns a null from the module into a NullPointerException carrying this message, so null
    // never reaches a caller.
    return Preconditions.checkNotNull(instance.getUnFavIcon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
