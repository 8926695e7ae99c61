/*
 * Shows each TopItemModel in a league top row. onBindViewHolder sets the binding's item and runs
 * executePendingBindings, so a recycled row shows its new item before it is drawn.
 */
package ir.pridevia.app.football.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.databinding.RowLeagueTopBinding
import ir.pridevia.app.football.TopItemModel

class TopsAdapter(private val items: List<TopItemModel>) : RecyclerView.Adapter<TopsAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(RowLeagueTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.item = items[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class VH(val binding: RowLeagueTopBinding) : RecyclerView.ViewHolder(binding.root)
}
