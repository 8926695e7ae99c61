/*
 * Hosts a league screen with a header showing the name and logo from the "league" argument, a
 * four-tab bar, and a nested NavController that swaps the child screen. Each tab selection logs an
 * event through App.countEvent and navigates with this fragment's own arguments Bundle. The
 * results and fixtures tabs share one destination and differ only by the "isResults" flag written
 * into that Bundle first. The listener is attached before the posted selection of the last tab, so
 * the first child screen loads through it.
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
import com.google.android.material.tabs.TabLayout
import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.databinding.FragmentLeagueBinding
import ir.pridevia.app.football.LeagueItem

class LeagueFragment : Fragment(){


    private lateinit var binding: FragmentLeagueBinding
    private lateinit var navController : NavController

   /**
    * Positions follow the order of addTab calls in onCreateView (0 tops, 1 results, 2 fixtures, 3
    * table); a null tab or any other position does nothing.
    */
   private val tabSelectedListener =  object :TabLayout.OnTabSelectedListener{
       override fun onTabSelected(tab: TabLayout.Tab?) {

           when (tab?.position) {
               0 -> {
                   App.countEvent("FOOTBALL_LEAGUE_TABS",mapOf("tab" to "tops"))
                   navController.navigate(R.id.topsFragment, requireArguments())
               }
               1 -> {
                   App.countEvent("FOOTBALL_LEAGUE_TABS",mapOf("tab" to "results"))
                   // The shared arguments Bundle is changed in place, so the child receives the
                   // flag in the same object it reads.
                   requireArguments().putBoolean("isResults",true)
                   navController.navigate(R.id.fixturesFragment, requireArguments())

               }
               2 ->{
                   App.countEvent("FOOTBALL_LEAGUE_TABS",mapOf("tab" to "fixtures"))
                   requireArguments().putBoolean("isResults",false)
                   navController.navigate(R.id.fixturesFragment, requireArguments())
               }
               3 -> {
                   App.countEvent("FOOTBALL_LEAGUE_TABS",mapOf("tab" to "table"))
                   navController.navigate(R.id.tableFragment, requireArguments())
               }
           }
       }

       override fun onTabUnselected(tab: TabLayout.Tab?) {

       }

       override fun onTabReselected(tab: TabLayout.Tab?) {

       }

   }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentLeagueBinding.inflate(inflater,container,false)
        binding.lifecycleOwner=viewLifecycleOwner

        // Tab navigation uses the controller of the child host inside this layout, not the outer
        // one.
        navController = Navigation.findNavController(binding.root.findViewById(R.id.fragment))


        binding.tabLayout2.run {
            addTab(
                newTab()
                    .setText("برترین ها")
            )
            addTab(
                newTab()
                    .setText("نتایج")
            )
            addTab(
                newTab()
                    .setText("برنامه ها"),
            )
            addTab(
                newTab()
                    .setText("جدول")
            )
        }

        // findNavController() here resolves the outer graph, so the back arrow leaves the whole
        // league screen.
        binding.imageView45.setOnClickListener { findNavController().navigateUp() }

        val league : LeagueItem = requireArguments().getParcelable("league")!!

        binding.textView83.text=league.text
        Glide.with(requireContext()).load(league.logo).into(binding.imageView46)

        // The first added tab is auto-selected before this listener exists, so no event or
        // navigation fires for it.
        binding.tabLayout2.addOnTabSelectedListener(tabSelectedListener)

        // Start on the table tab once the layout is ready
        binding.tabLayout2.post {
            // The !! relies on the four tabs added above; selecting index 3 runs the table branch.
            binding.tabLayout2.getTabAt(3)!!.select()
        }




        return binding.root
    }

}
