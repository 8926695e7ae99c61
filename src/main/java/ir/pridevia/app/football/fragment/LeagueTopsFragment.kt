/*
 * Shows a league's top scorers and top assisters in two lists. The league from the arguments is
 * passed to LeagueTopsVM, and each emission of its tops LiveData hides the loading animation and
 * picks one view: retry panel on null, message on failed status, lists or empty text on success.
 */
package ir.pridevia.app.football.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ir.pridevia.app.databinding.FragmentLeagueTopsBinding
import ir.pridevia.app.football.ApiClient
import ir.pridevia.app.football.LeagueItem
import ir.pridevia.app.football.Tops
import ir.pridevia.app.football.ViewModelFactory
import ir.pridevia.app.football.adapter.TopsAdapter
import ir.pridevia.app.football.viewmodel.LeagueTopsVM

class LeagueTopsFragment : Fragment() {
    private lateinit var binding: FragmentLeagueTopsBinding
    /**
     * viewModels scopes the view model to this fragment, with the factory supplying the football
     * API client.
     */
    private val viewModel: LeagueTopsVM by viewModels {
        ViewModelFactory(ApiClient.footballClient)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLeagueTopsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Throws if the "league" argument is missing.
        val league = requireArguments().getParcelable<LeagueItem>("league")!!
        viewModel.getData(league.value)
        binding.clRetry.setOnClickListener {
            binding.anim.visibility = View.VISIBLE
            binding.clRetry.visibility = View.GONE
            viewModel.getData(league.value)
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.tops.observe(viewLifecycleOwner) {
            binding.anim.visibility = View.GONE
            when (it == null) {
                true -> {
                    binding.clRetry.visibility = View.VISIBLE
                }

                false -> when (it.status) {
                    true -> {
                        // Both lists must be non-empty; if either is null or empty, only the
                        // empty-state text is shown.
                        if (it.obj.topScorers.isNullOrEmpty() || it.obj.topAssisters.isNullOrEmpty()) {
                            binding.textView79.visibility = View.VISIBLE
                        } else {
                            binding.base.visibility = View.VISIBLE
                            binding.recyclerView4.adapter = TopsAdapter(it.obj.topScorers)
                            binding.rvPAssors.adapter = TopsAdapter(it.obj.topAssisters)
                        }
                    }

                    false -> {
                        binding.textView78.apply {
                            // Uses a fixed fallback text when the response carries no message.
                            text =
                                if (it.message.isNullOrEmpty()) "این سرویس موقتا در دسترس نمی باشد." else it.message
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        return binding.root
    }

}
