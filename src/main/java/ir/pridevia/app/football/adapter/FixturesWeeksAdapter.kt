/*
 * Lists rounds: each row shows the round's title and nests a FixturesDatesAdapter over that
 * round's dates in the row's inner RecyclerView. Each holder looks up its two views once when it
 * is created.
 */
package ir.pridevia.app.football.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.R
import ir.pridevia.app.football.FixtureItemModel

/**
 * One row per round: its title over its matches by date, in the live score row's layout.
 */
class FixturesWeeksAdapter(private val items: List<FixtureItemModel>) :
    RecyclerView.Adapter<FixturesWeeksAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.row_live_score, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.tv.text = items[position].round
        // A fresh inner adapter is set on every bind, so a recycled row drops the previous round's
        // matches.
        holder.rv.adapter = FixturesDatesAdapter(items[position].dates)
    }

    override fun getItemCount(): Int = items.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.textView77)
        val rv: RecyclerView = itemView.findViewById(R.id.rv)
    }
}
