/*
 * Hosts a navigation graph and exposes navigate so that nested fragments can move between its
 * destinations, passing a bundle of arguments.
 */
package ir.pridevia.app.football.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ir.pridevia.app.R
import ir.pridevia.app.databinding.FragmentFootballMainBinding

class FootballMainFragmentMain : Fragment() {
    private lateinit var binding: FragmentFootballMainBinding

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFootballMainBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Set once per view. Calling navigate before onCreateView has run throws, because the
        // lateinit is not yet set.
        navController = Navigation.findNavController(binding.root.findViewById(R.id.fragment))
        return binding.root
    }

    fun navigate(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }
}
