/*
 * Shows one Standing per table row. Through RowWorldCupStandingBinding, setItem marks the row
 * dirty and executePendingBindings then writes the name, getBazi and getEmtiaz texts at once, so a
 * recycled row does not briefly show the previous team.
 */
package ir.pridevia.app.football.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.pridevia.app.databinding.RowWorldCupStandingBinding
import ir.pridevia.app.football.Standing

class WorldCupStandingAdapter(private val items: List<Standing>) : RecyclerView.Adapter<WorldCupStandingAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(RowWorldCupStandingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.item = items[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class VH(val binding: RowWorldCupStandingBinding) : RecyclerView.ViewHolder(binding.root)
}
