/*
 * Parcelable league entry from the competitions list endpoint.
 */
package ir.pridevia.app.football

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueItem(val text: String?, val value: String, val cup: Boolean, val grouping: Boolean) : Parcelable {

    /**
     * Recomputed on each read: value "12" yields BASE_ICON_URL + "12.png".
     */
    val logo: String get() {
        return BASE_ICON_URL + value + ".png"
    }
}
