/*
 * Loads and shows a league standings table: it reads a LeagueItem from the "league" argument, asks
 * LeagueTableVM for data by its value, and observes the table LiveData. Each emission hides the
 * loading animation, then a null result shows the retry view, a successful one fills the list or
 * shows an empty-state text, and a failed one shows an error text.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ir.pridevia.app.databinding.FragmentLeagueTableBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.adapter.WorldCupStandingAdapter
import ir.pridevia.app.football.viewmodel.LeagueTableVM

class LeagueTableFragment : Fragment() {

    private lateinit var binding: FragmentLeagueTableBinding

    private val viewModel: LeagueTableVM by viewModels {
        ViewModelFactory(ApiClient.footballClient)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLeagueTableBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // requireArguments and !! make a missing bundle or missing "league" entry throw here.
        val item = requireArguments().getParcelable<LeagueItem>("league")!!

        viewModel.getData(item.value)

        // Retry brings the animation back before re-requesting, so the observer's GONE ends that
        // loading state.
        binding.clRetry.setOnClickListener {
            binding.anim.visibility = VISIBLE
            binding.clRetry.visibility = GONE

            viewModel.getData(item.value)
        }

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.table.observe(viewLifecycleOwner, Observer { table ->

            binding.anim.visibility = GONE

            when {
                table == null -> {
                    binding.clRetry.visibility = VISIBLE
                }

                table.status -> {
                    if (table.obj.isNullOrEmpty()) {
                        binding.textView79.visibility = VISIBLE
                    } else {
                        binding.rv.adapter = WorldCupStandingAdapter(table.obj)
                    }
                }

                else -> {
                    // A null or empty server message falls back to a fixed text.
                    binding.textView78.text = if (table.message.isNullOrEmpty())
                        "این سرویس موقتا در دسترس نمی باشد."
                    else
                        table.message
                    binding.textView78.visibility = VISIBLE
                }
            }

        })

        return binding.root
    }
}
