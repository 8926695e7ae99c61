/*
 * Shows the football list from an activity-scoped view model and switches between loading, retry,
 * empty and list views by first-load state. The config is requested on each view creation and on
 * retry. Observers then build the adapter, route league picks to a host two fragment levels up,
 * and refresh rows on live-score changes.
 */
package ir.pridevia.app.football.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ir.pridevia.app.R
import ir.pridevia.app.databinding.FragmentFootballBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.LoadingState
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.main.adapter.PishkhanAdapter

class FootballMainFragment : Fragment() {

    private lateinit var binding: FragmentFootballBinding

    /**
     * Scoped to the activity, so the instance and its data outlive this fragment's view.
     */
    private val viewModel: PishkhanVM by activityViewModels { ViewModelFactory(ApiClient.footballClient) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFootballBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.getPishkhanConfig()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no item animator, the range refreshes below redraw rows in place instead of
        // cross-fading them.
        binding.rv.itemAnimator = null

        binding.clSplashRetry.setOnClickListener {
            viewModel.getPishkhanConfig()
        }

        viewModel.leagueList.observe(viewLifecycleOwner) {
            if (it != null) {
                // A new adapter is built for every non-null list, and it is given the view model
                // rather than the list.
                binding.rv.adapter = PishkhanAdapter(viewModel)
            }
        }
        viewModel.firstLoadingState.observe(viewLifecycleOwner) {
            // Each of the four states shows one of these views and hides the rest; any other value
            // hides all four.
            binding.animLoadingConfig.visibility = if (it == LoadingState.LOADING) View.VISIBLE else View.GONE
            binding.clSplashRetry.visibility = if (it == LoadingState.FAIL) View.VISIBLE else View.GONE
            binding.textView69.visibility = if (it == LoadingState.NO_ITEMS) View.VISIBLE else View.GONE
            binding.rv.visibility = if (it == LoadingState.END) View.VISIBLE else View.GONE
        }
        viewModel.navToLeague.observe(viewLifecycleOwner) {
            if (it != null) {
                val league = it.getParcelable<LeagueItem>("league")!!
                // Cups and grouped leagues open the world-cup screen and all others the league
                // screen, passing the same bundle on. The cast requires a FootballMainFragmentMain
                // two levels up.
                if (league.cup || league.grouping) {
                    (requireParentFragment().requireParentFragment() as FootballMainFragmentMain).navigate(
                        R.id.worldCupFragment,
                        it
                    )
                } else {
                    (requireParentFragment().requireParentFragment() as FootballMainFragmentMain).navigate(
                        R.id.leagueFragment,
                        it
                    )
                }
            }
        }
        viewModel.liveScoreStateChange.observe(viewLifecycleOwner) {
            if (binding.rv.adapter != null)
                // Refreshes rows from position 5 onward on each live-score change.
                binding.rv.adapter!!.notifyItemRangeChanged(5, binding.rv.adapter!!.itemCount)
        }
    }

    override fun onPause() {
        super.onPause()
        // The navToLeague observer acts on any non-null value it is handed when observing resumes,
        // so this runs on every pause.
        viewModel.clearNavTo()
    }
}
