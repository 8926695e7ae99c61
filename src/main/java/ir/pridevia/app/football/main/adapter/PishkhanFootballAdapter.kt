/*
 * Fills the nested list inside a league-group row with one tile per LeagueItem, showing its logo
 * and text. A tile click records a LEAGUE event named by item.value, puts the item into a new
 * Bundle under the key "league", and passes that Bundle to PishkhanVM.navToLeague.
 */
package ir.pridevia.app.football.main.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.main.PishkhanVM

/**
 * The list is fixed at construction; PishkhanAdapter creates a new instance each time a group row
 * binds.
 */
class PishkhanFootballAdapter(private val viewModel: PishkhanVM, private val list: List<LeagueItem>)
    : RecyclerView.Adapter<PishkhanFootballAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context)
            .inflate(R.layout.row_pishkhan_football_inner, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val base: ConstraintLayout = itemView.findViewById(R.id.base)
        private val iv: ImageView = itemView.findViewById(R.id.imageView35)
        private val tv: TextView = itemView.findViewById(R.id.textView59)

        fun bind(item: LeagueItem) {
            Glide.with(iv.context).load(item.logo).into(iv)
            tv.text = item.text
            base.setOnClickListener {
                // A fresh Bundle is built on each click; putParcelable requires LeagueItem to be
                // Parcelable.
                val bundle = Bundle()
                App.countEvent("LEAGUE", mapOf("name" to item.value))
                bundle.putParcelable("league", item)
                viewModel.navToLeague(bundle)
            }
        }
    }
}
