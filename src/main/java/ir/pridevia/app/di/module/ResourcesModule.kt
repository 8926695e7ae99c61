/*
 * Resolves theme attributes and fixed colors once into a six-entry list that injected classes read
 * by index, so the order of the adds below is the contract with every consumer.
 */
package ir.pridevia.app.di.module

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import ir.pridevia.app.R
import java.util.ArrayList
import javax.inject.Singleton

@Module
class ResourcesModule(private val context: Context) {

    // Order: item background id, pinned background id, text color, reverse highlight color, gray color, accent color
    @Provides
    @Singleton
    fun getIds(): ArrayList<Int> {
        // Entries 0 and 1 are resource ids, while entries 2 to 5 are already-resolved color ints;
        // mixing the two up gives wrong colors or lookups.
        val ids = ArrayList<Int>()
        // One TypedValue is reused, and each resolveAttribute overwrites it, so every value must
        // be read straight after its own resolve call.
        val outValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(R.attr.attr_back_item_news, outValue, true)
        ids.add(outValue.resourceId)
        theme.resolveAttribute(R.attr.attr_back_pinned, outValue, true)
        ids.add(outValue.resourceId)
        theme.resolveAttribute(R.attr.attr_textColor, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))
        theme.resolveAttribute(R.attr.attr_backVeryHighlightReverse, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))
        ids.add(ContextCompat.getColor(context, R.color.gray_vasat))
        ids.add(ContextCompat.getColor(context, R.color.colorAccent))
        return ids
    }
}
