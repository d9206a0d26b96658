package app.translation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.selleria.ui.screen.translator.TextOutputFragment

/**
 * Launches a translator view model coroutine in its scope; [index] selects which one.
 */
class OutputActionRunner(
    val outputFragment: TextOutputFragment,
    val index: Int
) : () -> Any? {

    /**
     * Index 0 launches CopyTextEmitter and every other index launches TranslationRequestEmitter,
     * both in the view model's viewModelScope.
     */
    fun execute() {
        when (index) {
            0 -> {
                val translatorViewModel = outputFragment.translatorViewModel
                translatorViewModel.viewModelScope.launch { CopyTextEmitter(translatorViewModel) }
            }
            else -> {
                val translatorViewModel = outputFragment.translatorViewModel
                translatorViewModel.viewModelScope.launch { TranslationRequestEmitter(translatorViewModel) }
            }
        }
    }

    /**
     * Both branches are the same and the result is always Unit; only execute looks at the
     * index.
     */
    override fun invoke(): Any? = runAction()

    fun runAction(): Any? {
        val unit = Unit
        return when (index) {
            0 -> {
                execute()
                unit
            }
            else -> {
                execute()
                unit
            }
        }
    }
}
