/*
 * Loads and shows one league's match list, either results or upcoming fixtures, chosen by the
 * "isResults" argument. It reads the "league" parcelable from its arguments and asks
 * LeagueFixturesVM for data. It then reacts to the fixtures LiveData: a null value shows a retry
 * panel, a failed status shows a message, an empty item list shows an empty-state text, and
 * otherwise the weeks go to FixturesWeeksAdapter.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ir.pridevia.app.databinding.FragmentLeagueFixturesBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.adapter.FixturesWeeksAdapter
import ir.pridevia.app.football.viewmodel.LeagueFixturesVM

class LeagueFixturesFragment : Fragment(){

    /**
     * The factory gets ApiClient.footballClient, and viewModels scopes the ViewModel to this
     * fragment, so it outlives view recreation.
     */
    private val viewModel: LeagueFixturesVM by viewModels {
        ViewModelFactory(ApiClient.footballClient)
    }

    private lateinit var binding: FragmentLeagueFixturesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeagueFixturesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner



        // The !! throws if "league" is absent; LeagueFragment forwards its own arguments Bundle
        // here.
        val league: LeagueItem = requireArguments().getParcelable("league")!!


        viewModel.getData(
            requireArguments().getBoolean("isResults"),
            league.value
        )



        // The observer hides the animation on every emission, so retry shows it again before
        // reloading with the same arguments.
        binding.clRetry.setOnClickListener {
            binding.anim.visibility=View.VISIBLE
            binding.clRetry.visibility=View.GONE
            viewModel.getData(
                requireArguments().getBoolean("isResults"),
                league.value
            )
        }



        viewModel.fixtures.observe(viewLifecycleOwner){
            binding.anim.visibility=View.GONE
            if (it==null)
                binding.clRetry.visibility = View.VISIBLE
            else{
                if (!it.status) {
                    // A non-empty server message wins; otherwise a fixed fallback text is shown.
                    binding.textView78.text = if (!it.message.isNullOrEmpty()) it.message else "این سرویس موقتا در دسترس نمی باشد."
                    binding.textView78.visibility = View.VISIBLE
                } else {
                   if (it.obj.items.isNullOrEmpty()){
                       binding.textView79.visibility=View.VISIBLE
                   }else
                    binding.rv.adapter = FixturesWeeksAdapter(it.obj.items)
                }
            }
        }


        return binding.root
    }



}
