package app.translation

import android.content.Intent
import koin.KoinViewModel
import translator.voice.language.translate.speak.R
import java.util.Locale
import ua.selleria.ui.screen.translator.TextInputFragment

/**
 * Index 0 starts system speech recognition in the source language; any other index
 * submits the typed input text to the translator view model.
 */
class InputActionRunner(
    val inputFragment: TextInputFragment,
    val index: Int
) : () -> Any? {

    fun execute() {
        when (index) {
            0 -> {
                val lang = inputFragment.languagesViewModel.sourceLanguageState.value
                // The `lang!!` below is inside this try, so a missing source language ends in the
                // same error message as a failed launch instead of a crash.
                try {
                    inputFragment.resultLauncher.launch(
                        Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                            putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                            // The language code goes through Locale so the extra carries a BCP 47
                            // tag, for example "en" stays "en".
                            putExtra("android.speech.extra.LANGUAGE", Locale(lang!!.code).toLanguageTag())
                        }
                    )
                } catch (e: Exception) {
                    // Any exception from building or launching the intent lands here and only
                    // shows error_no_voice_recognizer.
                    messages.FragmentMessages.showMessage(inputFragment, R.string.error_no_voice_recognizer)
                }
            }
            else -> {
                val viewModel = inputFragment.translatorViewModel
                // The text is read once, at the moment of the call; later edits do not change this
                // request.
                val text = inputFragment.binding.inputField.text.toString()
                KoinViewModel.launchInViewModelScope(
                    viewModel,
                    ClearPulseResetCoroutine(viewModel, null),
                    suspend { TranslateUseCaseCoroutine(viewModel, text) } as Function1<Any?, Any?>,
                    1
                )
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
