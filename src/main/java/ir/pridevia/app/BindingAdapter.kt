package ir.pridevia.app

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ir.pridevia.app.football.MatchModel
import ir.pridevia.app.football.Node

/**
 * Binding adapters the databinding Impl classes call as BindingAdapterKt statics. A null value
 * clears the view.
 */
fun srcTeam(view: ImageView, url: String?) {
    Glide.with(view.context).load(url).into(view)
}

fun setMatchTime(view: TextView, item: MatchModel?) {
    // The elvis applies only to the not-live branch: a live match shows liveTime, else time, else
    // scheduledStartTime.
    view.text = if (item == null) null else if (item.isLive) item.liveTime else item.time ?: item.scheduledStartTime
}

/**
 * A play-off pair shows its first leg.
 */
fun setMatchTime(view: TextView, item: Node?) {
    val match = item?.firstMatch
    // isLive is nullable here; null counts as not live.
    view.text = if (match == null) null else if (match.isLive == true) match.liveTime else match.time ?: match.scheduledStartTime
}

fun setMatchStatus(view: TextView, item: MatchModel?) {
    view.text = item?.statusTitle
}

/**
 * Match carries no status title, so its status code is named here: 0 not started, 1 playing,
 * 2 finished.
 */
fun setMatchStatus(view: TextView, item: Node?) {
    // No node or no first match clears the text; every code besides 0 and 1 reads as finished.
    view.text = when (item?.firstMatch?.status) {
        null -> null
        0 -> "شروع نشده"
        1 -> "در جریان"
        else -> "پایان"
    }
}
