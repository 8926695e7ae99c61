/*
 * Flattens dates into one list in which each date string heads its matches. getItemViewType picks
 * the header or match type from a row's class, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder casts the row back to a String or MatchModel.
 */
package ir.pridevia.app.football.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.databinding.RowLeagueFixtureGameBinding
import ir.pridevia.app.databinding.RowMatchHeaderBinding
import ir.pridevia.app.football.DateModel
import ir.pridevia.app.football.MatchModel

private const val ViewTypeHeader = 1
private const val ViewTypeMatch = 2

/**
 * Each date is a header row followed by its matches: a date string or a MatchModel per row.
 */
class FixturesDatesAdapter(dates: List<DateModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For date A with two matches and date B with one, rows are [A, m1, m2, B, m3]. A date with no
     * matches still yields its header row.
     */
    private val rows: List<Any> = dates.flatMap { listOf(it.date) + it.matches }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewTypeHeader) HeaderVH(RowMatchHeaderBinding.inflate(inflater, parent, false))
        else MatchVH(RowLeagueFixtureGameBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderVH -> holder.binding.tv.text = rows[position] as String
            is MatchVH -> {
                holder.binding.item = rows[position] as MatchModel
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Every row that is not a String is treated as a match, in line with the MatchModel cast in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is String) ViewTypeHeader else ViewTypeMatch

    class HeaderVH(val binding: RowMatchHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class MatchVH(val binding: RowLeagueFixtureGameBinding) : RecyclerView.ViewHolder(binding.root)
}
