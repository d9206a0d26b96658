package ua.selleria.ui.screen.history

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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

class HistoryFragment : Fragment(R.layout.fragment_history) {

    private val binding by viewBinding(FragmentHistoryBinding::bind)
    private val viewModel: HistoryViewModel by viewModel()
    private val adManager: AdManager by inject()
    /**
     * Set in onViewCreated and dropped in onDestroyView, because the fragment can outlive its view
     * while on the back stack.
     */
    private var adapter: HistoryAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the adapter built for the destroyed view. The next onViewCreated builds a new
        // one.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar.toolbar, binding.toolbar.noAdsBtn)
        // These start hidden until the flows below emit. isInvisible keeps their layout space.
        binding.imgEmpty.isInvisible = true
        binding.textEmpty.isInvisible = true
        binding.toolbar.btnClear.isInvisible = true
        val navigator = navigator()
        adapter = HistoryAdapter(requireContext(), viewModel).apply {
            // Every paging load state change is forwarded to the view model.
            addLoadStateListener { loadStates -> viewModel.onLoadStatesChanged(loadStates) }
        }

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter!!
        binding.toolbar.btnClear.setOnClickListener { navigator.openClearHistoryDialog() }
        // The clear history dialog returns its answer here. Only a true answer clears the history.
        observeFragmentResult<Boolean> { confirmed ->
            if (confirmed) viewModel.clearHistory()
        }

        // Each view model flow is collected while the view is at least started.
        val messagesOwner = viewLifecycleOwner
        messagesOwner.lifecycleScope.launch {
            messagesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        val pagingOwner = viewLifecycleOwner
        // Captured once so the collector never reads the nullable field after onDestroyView sets
        // it to null.
        val historyAdapter = adapter!!
        // Each flow gets its own coroutine because collect does not return while the flow is
        // active. A second collect in the same block would never start.
        pagingOwner.lifecycleScope.launch {
            pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagingData.collect { historyAdapter.submitData(it) }
            }
        }
        val emptyOwner = viewLifecycleOwner
        emptyOwner.lifecycleScope.launch {
            emptyOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isEmpty.collect { empty ->
                    binding.imgEmpty.isInvisible = !empty
                    binding.textEmpty.isInvisible = !empty
                }
            }
        }
        val clearOwner = viewLifecycleOwner
        clearOwner.lifecycleScope.launch {
            clearOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isClearVisible.collect { visible ->
                    binding.toolbar.btnClear.isInvisible = !visible
                }
            }
        }
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { navigator.navigate(it) }
            }
        }
        adManager.showNativeAd(this, binding.adNative)
    }
}
