/*
 * Parcelable team side of a match, with fallbacks for a missing name or logo.
 */
package ir.pridevia.app.football

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HostGuestModel(val goals: String?, val id: Int?, val name: String?, val logo: String?) : Parcelable {

    fun getNamee(): String {
        return if (name == null) "\u0646\u0627\u0645\u0634\u062e\u0635" else name
    }

    /**
     * Prefers the server's logo; otherwise id 42 gives BASE_ICON_TEAM_URL + "42.png".
     */
    fun getTeamLogo(): String {
        return logo ?: (BASE_ICON_TEAM_URL + id + ".png")
    }
}
