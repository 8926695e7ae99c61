/*
 * Shows one cup group's fixtures and standings, loaded through a view model using the league and
 * group passed in the fragment arguments. onCreateView requests the data once, wires a retry
 * control that repeats the same request, and observes the view model's data to switch between
 * loading, retry, empty and content views.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ir.pridevia.app.databinding.FragmentWorldCupGroupBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.AnimHelper
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.adapter.FixturesDatesAdapter
import ir.pridevia.app.football.adapter.WorldCupStandingAdapter
import ir.pridevia.app.football.viewmodel.CupGroupDetailVM

class CupGroupDetailFragment : Fragment() {

    private lateinit var binding: FragmentWorldCupGroupBinding
    /**
     * The view model is created by a factory given the football API client and is scoped to this
     * fragment.
     */
    private val viewModel: CupGroupDetailVM by viewModels { ViewModelFactory(ApiClient.footballClient) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorldCupGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The !! makes a missing "league" or "group" argument throw while the view is created.
        val league = requireArguments().getParcelable<LeagueItem>("league")!!

        viewModel.getData(league.value, requireArguments().getString("group")!!)

        // Retry shows the animation again and hides itself before repeating the request.
        binding.clRetry.setOnClickListener {
            AnimHelper.setVisible(binding.anim)
            AnimHelper.setGone(binding.clRetry)
            viewModel.getData(league.value, requireArguments().getString("group")!!)
        }

        viewModel.data.observe(viewLifecycleOwner) {
            AnimHelper.setGone(binding.anim)
            // A null value means the load failed and offers retry, while a false status or no
            // fixtures shows the no-item view.
            if (it == null)
                AnimHelper.setVisible(binding.clRetry)
            else if (it.status && !it.obj.fixtures.isNullOrEmpty()) {
                AnimHelper.setGone(binding.clLoading)
                binding.rvFixtures.adapter = FixturesDatesAdapter(it.obj.fixtures)

                // Without standings, their container and heading are hidden while fixtures stay
                // visible.
                if (it.obj.standing.isNullOrEmpty()) {
                    binding.constraintLayout6.visibility = View.GONE
                    binding.textView770.visibility = View.GONE
                } else
                    binding.rvStandings.adapter = WorldCupStandingAdapter(it.obj.standing)
            } else
                AnimHelper.setVisible(binding.tvNoItem)
        }
        return binding.root
    }
}
