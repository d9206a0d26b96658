/*
 * Shows the stored translation history as a paged list, with an empty-state placeholder, a clear
 * button and a native ad. onViewCreated builds a HistoryPagingAdapter around the view model and
 * passes its load state changes to HistoryLoadStateHandler, which also receives a Boolean fragment
 * result. It then starts one coroutine per view model stream on the view lifecycle: errors, paging
 * data, the clear-all and clear-entry actions, and entry opening. The adapter field holds a value
 * only between onViewCreated and onDestroyView.
 */
package ua.selleria.ui.screen.history

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentHistoryBinding
import app.monetization.AdManager
import ua.selleria.ext.navigator
import ua.selleria.ext.observeFragmentResult
import ua.selleria.ext.setupToolbar
import history.HistoryOpenEntryLifecycleCollector
import history.HistoryEmptyStateLifecycleCollector
import history.HistoryItemsLifecycleCollector
import history.HistoryErrorLifecycleCollector
import history.HistoryLoadStateHandler
import history.HistoryPagingAdapter
import history.HistoryViewModel
import history.PagingDataLifecycleCollector

class HistoryFragment : Fragment(R.layout.fragment_history) {

    internal val binding by viewBinding(FragmentHistoryBinding::bind)
    internal val viewModel: HistoryViewModel by viewModel()
    private val adManager: AdManager by inject()
    internal var adapter: HistoryPagingAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is dropped along with the view, and onViewCreated creates a new one, so the
        // field is null whenever no view exists.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar.toolbar, binding.toolbar.noAdsBtn)
        // These start hidden until the first load state arrives. isInvisible keeps their layout
        // space.
        binding.imgEmpty.isInvisible = true
        binding.textEmpty.isInvisible = true
        binding.toolbar.btnClear.isInvisible = true
        val navigator = navigator()
        adapter = HistoryPagingAdapter(requireContext(), viewModel).apply {
            // Every paging load state change shows or hides the empty state.
            addLoadStateListener(HistoryLoadStateHandler(this@HistoryFragment, 0))
        }

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // adapter was assigned just above, so the !! here cannot throw.
        binding.list.adapter = adapter!!
        binding.toolbar.btnClear.setOnClickListener { navigator.openClearHistoryDialog() }
        // A Boolean fragment result goes to the same handler class as the load states, built with
        // 1 instead of 0.
        observeFragmentResult<Boolean>(HistoryLoadStateHandler(this, 1))

        // Each view model flow is collected while the view is at least started. Failures show as
        // toasts.
        val errorsOwner = viewLifecycleOwner
        // Each collector gets its own coroutine in the view lifecycle scope, so all of them are
        // cancelled when the view is destroyed.
        errorsOwner.lifecycleScope.launch {
            HistoryErrorLifecycleCollector(errorsOwner.lifecycle, viewModel.eventReceiver, this@HistoryFragment)
        }
        val pagingOwner = viewLifecycleOwner
        // The adapter is copied into a local so the paging collector keeps a non-null adapter even
        // after onDestroyView clears the field.
        val historyAdapter = adapter!!
        pagingOwner.lifecycleScope.launch {
            PagingDataLifecycleCollector(pagingOwner.lifecycle, viewModel.pagingData, historyAdapter)
        }
        val emptyOwner = viewLifecycleOwner
        emptyOwner.lifecycleScope.launch {
            // A cleared history reloads the list, which then shows the empty state.
            HistoryEmptyStateLifecycleCollector(emptyOwner.lifecycle, viewModel.clearAllAction, this@HistoryFragment)
        }
        val clearOwner = viewLifecycleOwner
        clearOwner.lifecycleScope.launch {
            HistoryItemsLifecycleCollector(clearOwner.lifecycle, viewModel.clearEntryAction, this@HistoryFragment)
        }
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            // A tapped entry opens in the translator.
            HistoryOpenEntryLifecycleCollector(navigationOwner.lifecycle, viewModel.openEntryAction, navigator)
        }
        adManager.bindNativeAd(this, binding.adNative)
    }
}
