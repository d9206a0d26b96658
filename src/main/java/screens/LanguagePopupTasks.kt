@file:JvmName("LanguagePopupTasks")

package screens

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.coroutines.launchInViewModelScope
import app.languages.tasks.LanguagesViewModel
import app.languages.tasks.publishLanguageItems
import app.languages.tasks.searchLanguages
import app.lifecycle.runWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hands each value of [flow] to [collector] (a compiled suspend lambda of one argument) while
 * [owner] is started.
 */
fun collectWhileStarted(owner: LifecycleOwner, flow: Flow<*>, collector: kotlin.jvm.functions.Function2<*, *, *>): Job =
    owner.lifecycleScope.launch {
        @Suppress("UNCHECKED_CAST")
        runWithLifecycle(owner) { flow.collectLatest(collector as suspend (Any?) -> Unit) }
    }

/** Publishes the whole catalogue to the popup's list. */
fun publishItems(viewModel: LanguagesViewModel) = viewModel.launchInViewModelScope { publishLanguageItems(viewModel) }

/** Publishes the languages matching [query] to the popup's list. */
fun search(viewModel: LanguagesViewModel, query: String) = viewModel.launchInViewModelScope { searchLanguages(query, viewModel) }
