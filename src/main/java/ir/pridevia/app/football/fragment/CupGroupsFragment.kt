/*
 * Shows a league's cup groups as tabs and opens the chosen group in the navigation host embedded
 * in this layout. The league from the arguments drives a fetch through CupGroupsVM. Its data
 * LiveData then switches the view between the loading animation, retry, an empty message and the
 * tab strip. Each tab selection forwards the matching group value.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import ir.pridevia.app.R
import ir.pridevia.app.databinding.FragmentWorldCupBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.AnimHelper
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.TextValue
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.viewmodel.CupGroupsVM

class CupGroupsFragment : Fragment() {

    private lateinit var binding: FragmentWorldCupBinding
    private lateinit var navController: NavController
    private val viewModel: CupGroupsVM by viewModels {
        ViewModelFactory(ApiClient.footballClient)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorldCupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // This controller is found from the view with id fragment inside this layout, so tab
        // selections navigate that embedded host rather than the controller used by the back
        // arrow.
        navController = Navigation.findNavController(binding.root.findViewById(R.id.fragment))
        // A missing league argument throws here. Its value keys every fetch, and its logo fills
        // the header image.
        val league = requireArguments().getParcelable<LeagueItem>("league")!!
        viewModel.getData(league.value)
        // Retry brings back the loading animation and repeats the same fetch.
        binding.clRetry.setOnClickListener {
            AnimHelper.setVisible(binding.anim)
            AnimHelper.setGone(binding.clRetry)
            viewModel.getData(league.value)
        }
        // A null list means the fetch failed and an empty one means there are no groups. Otherwise
        // one tab is added per group in list order, so a tab's position equals its group's list
        // index.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            AnimHelper.setGone(binding.anim)
            if (data == null)
                AnimHelper.setVisible(binding.clRetry)
            else if (data.isEmpty())
                AnimHelper.setVisible(binding.tvNoItem)
            else {
                AnimHelper.setGone(binding.clLoading)
                data.forEach { binding.tabLayout2.addTab(binding.tabLayout2.newTab().setText(it.text)) }
                // once the tabs are laid out, select the second-to-last one; a single group stays selected
                binding.tabLayout2.post { binding.tabLayout2.getTabAt(binding.tabLayout2.tabCount - 2)?.select() }
            }
        }
        // The back arrow leaves through this fragment's own controller, not the embedded one.
        binding.imageView45.setOnClickListener { findNavController().navigateUp() }
        Glide.with(requireContext()).load(league.logo).into(binding.imageView46)
        binding.tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val bundle = requireArguments()
                // The fragment's own arguments bundle is reused, so the destination receives the
                // league along with the chosen group's value.
                bundle.putString("group",viewModel.data.value!![tab!!.position].value)
                navController.navigate(R.id.worldCupGroupFragment,bundle)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        return binding.root
    }
}
