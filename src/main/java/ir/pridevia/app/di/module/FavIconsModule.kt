/*
 * Builds the two 20dp Iconics bookmark drawables from the supplied context; both are singletons,
 * so every adapter injected by one component shares the same drawable instances, and changing one
 * changes it everywhere.
 */
package ir.pridevia.app.di.module

import android.content.Context
import androidx.core.content.ContextCompat
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import dagger.Module
import dagger.Provides
import ir.pridevia.app.R
import javax.inject.Named
import javax.inject.Singleton

@Module
class FavIconsModule(private val mContext: Context) {

    /**
     * The "fav" qualifier separates this binding from "unFav", which has the same type; this one
     * is a filled bookmark tinted with the accent color.
     */
    @Provides
    @Singleton
    @Named("fav")
    fun getFavIcon(): IconicsDrawable {
        return IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_bookmark)
                .color(ContextCompat.getColor(mContext, R.color.colorAccent)).sizeDp(20)
    }


    /**
     * Outlined counterpart of the "fav" icon, tinted gray, bound under the "unFav" qualifier.
     */
    @Provides
    @Singleton
    @Named("unFav")
    fun getUnFavIcon(): IconicsDrawable {
        return IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_bookmark_border)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
    }


}
