/*
 * A non-null match summary with teams, flags, status and statusTitle; unlike Match, it is not
 * Parcelable.
 */
package ir.pridevia.app.football

data class MatchModel(
    val guest: HostGuestModel,
    val hasPenalty: Boolean,
    val host: HostGuestModel,
    val isLive: Boolean,
    val liveTime: String?,
    val status: Int,
    val statusTitle: String,
    val time: String?,
    val scheduledStartTime: String?
)
