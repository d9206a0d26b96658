package app.coroutines

import androidx.lifecycle.viewModelScope
import koin.KoinViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get
import translate.error.ErrorMapper

/**
 * Runs [block] in the view model's scope, on the default dispatcher unless told otherwise, and
 * [finally] after it. A failure becomes a TranslatorError on [KoinViewModel.events].
 */
fun KoinViewModel.launchInViewModelScope(
    context: CoroutineContext = Dispatchers.Default,
    finally: suspend () -> Unit = {},
    block: suspend () -> Unit
): Job = viewModelScope.launch(context) {
    try {
        block()
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        events.emit(get<ErrorMapper>().toTranslatorError(e))
    } finally {
        finally()
    }
}
