/*
 * Lists one play-off round passed in as the "data" argument, with no fetch of its own. The round's
 * nodes go straight into a CupPlayOffsAdapter, and the list is shown at once.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.pridevia.app.databinding.FragmentCupPlayoffsDetailBinding
import ir.pridevia.app.football.AnimHelper
import ir.pridevia.app.football.PlayOffsItem
import ir.pridevia.app.football.adapter.CupPlayOffsAdapter

class CupPlayOffsDetailFragment : Fragment() {

    private lateinit var binding : FragmentCupPlayoffsDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCupPlayoffsDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The argument and its nodes must both be present; if either is null, this throws.
        val round = requireArguments().getParcelable<PlayOffsItem>("data")!!
        binding.rv.adapter = CupPlayOffsAdapter(round.nodes!!)
        AnimHelper.setVisible(binding.rv)
        return binding.root
    }
}
