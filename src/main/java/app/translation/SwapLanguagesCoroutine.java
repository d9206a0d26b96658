/*
 * Handles a swap-languages event by exchanging the translator view model's input and output
 * results. Nothing on the event object is read; only its arrival matters. The swap happens only
 * when both flows hold a result, so a pair with one side empty stays as it is.
 */
package app.translation;

import app.languages.events.LanguagesEvent;
import app.translation.TranslationResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ua.selleria.ui.screen.translator.TextTranslatorFragment;

public final class SwapLanguagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTranslatorFragment fragment;
    public Object value;

    public SwapLanguagesCoroutine(kotlin.coroutines.Continuation continuation, TextTranslatorFragment textTranslatorFragment) {
        super(2, continuation);
        this.fragment = textTranslatorFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SwapLanguagesCoroutine swapLanguagesCoroutine = new SwapLanguagesCoroutine(continuation, this.fragment);
        swapLanguagesCoroutine.value = value;
        return swapLanguagesCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SwapLanguagesCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        LanguagesEvent.SwapLanguages swapEvent = (LanguagesEvent.SwapLanguages) this.value;
        TextTranslatorFragment textTranslatorFragment = this.fragment;
        TranslatorViewModel translatorViewModel = textTranslatorFragment.getTranslatorViewModel();
        kotlinx.coroutines.flow.MutableStateFlow<TranslationResult> inputText = translatorViewModel.inputText;
        // Both values are read before either write. This way the second set uses the original
        // input, not the output that was just written.
        TranslationResult input = (TranslationResult) inputText.getValue();
        kotlinx.coroutines.flow.MutableStateFlow<TranslationResult> outputText = translatorViewModel.outputText;
        TranslationResult output = (TranslationResult) outputText.getValue();
        // Example: input "hello" and output "hola" become input "hola" and output "hello". If
        // either side is null, nothing changes.
        if (input != null && output != null) {
            inputText.setValue(output);
            outputText.setValue(input);
        }
        return kotlin.Unit.INSTANCE;
    }
}
