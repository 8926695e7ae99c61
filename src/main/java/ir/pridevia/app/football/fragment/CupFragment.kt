/*
 * Shows a competition's header and routes its content through a nested navigation host, based on
 * the LeagueItem passed under "league". The logo and name in the header come from that item, and
 * the back icon pops this fragment's own outer navigation. When the item is both a cup and
 * grouped, three tabs appear and each selection moves the nested controller to news, knockout or
 * group content. Otherwise the nested host goes straight to one of those screens.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.data.model.IrCatsMainModel
import ir.pridevia.app.databinding.FragmentCupBinding
import ir.pridevia.app.football.LeagueItem

class CupFragment : Fragment() {
    private lateinit var binding: FragmentCupBinding
    /**
     * Controller of the nested host inside this layout, distinct from the one findNavController()
     * returns for this fragment itself.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCupBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        navController = Navigation.findNavController(binding.root.findViewById(R.id.fragment))
        // Throws if the fragment has no arguments or no "league" parcelable; every branch below
        // depends on this item.
        val leagueItem = requireArguments().getParcelable<LeagueItem>("league")!!
        binding.imageView45.setOnClickListener {
            findNavController().navigateUp()
        }
        Glide.with(this)
            .load(leagueItem.logo)
            .into(binding.imageView46)
        binding.textView83.text = leagueItem.text
        // The listener is registered before any tab is added, so any selection made while the tabs
        // are built is handled too.
        binding.tabLayout2.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                when(tab?.position){
                    0->{
                        App.countEvent("FOOTBALL_CUP_TABS",mapOf("tab" to "news"))
                        val bundle = Bundle()
                        // The news screen gets the league name as its search query and a category
                        // model built here, not this fragment's arguments.
                        bundle.putString("query",leagueItem.text)
                        bundle.putParcelable("CAT_MODEL", IrCatsMainModel(
                            "23",
                            true,
                            "اخبار",
                            null,
                            false,
                            false,
                            false,
                            null,
                            false,
                            false,
                            false,
                        ))
                        navController.navigate(R.id.fragment_news,bundle)
                    }
                    1->{
                        App.countEvent("FOOTBALL_CUP_TABS",mapOf("tab" to "playOffs"))
                        // The knockout and group screens receive this fragment's own arguments
                        // unchanged, so they read the same "league" item.
                        navController.navigate(R.id.cup_playOffs_fragment,requireArguments())
                    }
                    2->{
                        App.countEvent("FOOTBALL_CUP_TABS",mapOf("tab" to "groups"))
                        navController.navigate(R.id.cup_groups_fragment,requireArguments())
                    }
                }
            }
            override fun onTabUnselected(tab: Tab?) {}
            override fun onTabReselected(tab: Tab?) {}
        })
        if (leagueItem.grouping && leagueItem.cup){
            binding.tabLayout2.addTab(binding.tabLayout2.newTab().setText("اخبار"))
            binding.tabLayout2.addTab(binding.tabLayout2.newTab().setText("مرحله حذفی"))
            binding.tabLayout2.addTab(binding.tabLayout2.newTab().setText("مرحله گروهی"))
            binding.tabLayout2.visibility = View.VISIBLE
            // Open on the group stage tab once the tabs are laid out
            binding.tabLayout2.post {
                binding.tabLayout2.getTabAt(2)?.select()
            }
        }else if (!leagueItem.grouping && leagueItem.cup){
            navController.navigate(R.id.cup_playOffs_fragment,requireArguments())
        }else if (leagueItem.grouping && !leagueItem.cup){
            navController.navigate(R.id.cup_groups_fragment,requireArguments())
        }
        return binding.root
    }

}
