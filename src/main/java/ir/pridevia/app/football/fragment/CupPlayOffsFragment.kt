/*
 * Shows a cup's play-off rounds as tabs for the league passed in the "league" argument, and opens
 * a detail screen for whichever round's tab is selected. The view model's data drives the screen.
 * Null shows the retry view, and an empty list shows the no-items message. Otherwise the tabs are
 * rebuilt from the round titles and the last one is selected. Selecting a tab navigates with the
 * round at that tab's position, so the tab order must match the list order.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import ir.pridevia.app.R
import ir.pridevia.app.databinding.FragmentCupPlayoffsBinding
import ir.pridevia.app.football.AnimHelper
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.viewmodel.CupPlayOffsVM

class CupPlayOffsFragment : Fragment() {

    private val viewModel: CupPlayOffsVM by viewModels { ViewModelFactory(ApiClient.footballClient) }
    private lateinit var binding: FragmentCupPlayoffsBinding
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCupPlayoffsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // This controller comes from a view inside this layout, so detail screens open there,
        // while the back arrow uses the fragment's own controller.
        navController = Navigation.findNavController(binding.root.findViewById(R.id.fragment))
        // The argument is required, and a missing bundle or league throws here.
        val item: LeagueItem = requireArguments().getParcelable("league")!!
        viewModel.getData(item.value)
        // Retry shows the animation and hides itself before reloading, and the observer hides the
        // animation again on any result.
        binding.clRetry.setOnClickListener {
            AnimHelper.setVisible(binding.anim)
            AnimHelper.setGone(binding.clRetry)
            viewModel.getData(item.value)
        }
        viewModel.data.observe(viewLifecycleOwner, { list ->
            AnimHelper.setGone(binding.anim)
            if (list == null) {
                AnimHelper.setVisible(binding.clRetry)
            } else if (list.isEmpty()) {
                AnimHelper.setVisible(binding.tvNoItem)
            } else {
                AnimHelper.setGone(binding.clLoading)
                // Each non-empty emission replaces the tabs, so their positions stay within the list.
                binding.tabLayout2.removeAllTabs()
                for (round in list) {
                    binding.tabLayout2.addTab(binding.tabLayout2.newTab().setText(round.title))
                }
                // Select the last tab once the tab layout has been laid out
                binding.tabLayout2.post {
                    // With three rounds, tabCount - 1 selects index 2, and that selection opens
                    // the latest round's detail.
                    binding.tabLayout2.getTabAt(binding.tabLayout2.tabCount - 1)!!.select()
                }
            }
        })
        binding.imageView45.setOnClickListener { findNavController().navigateUp() }
        Glide.with(requireContext()).load(item.logo).into(binding.imageView46)
        binding.tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes straight into the current list, so tab 0 sends the
                // first round as "data".
                navController.navigate(
                    R.id.cupPlayOffsDetailFragment,
                    bundleOf("data" to viewModel.data.value!![tab!!.position])
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        return binding.root
    }
}
