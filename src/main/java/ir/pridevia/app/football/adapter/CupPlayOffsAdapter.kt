/*
 * Shows each Node in its own playoff row. onBindViewHolder sets the row binding's item and calls
 * executePendingBindings, so a recycled row's views are filled immediately rather than on a later
 * frame.
 */
package ir.pridevia.app.football.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.databinding.RowCupPlayoffsBinding
import ir.pridevia.app.football.Node

class CupPlayOffsAdapter(private val nodes: List<Node>) : RecyclerView.Adapter<CupPlayOffsAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(RowCupPlayoffsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.item = nodes[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = nodes.size

    class VH(val binding: RowCupPlayoffsBinding) : RecyclerView.ViewHolder(binding.root)
}
