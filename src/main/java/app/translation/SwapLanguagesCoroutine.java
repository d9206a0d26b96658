package app.translation;

import app.events.SwapEvent;
import app.translate2.TranslationResult;
import ua.selleria.ui.screen.translator.TextTranslatorFragment;

/**
 * Swaps the input and output results between the view model's two state holders. The SwapEvent
 * payload is not used.
 */
public final class SwapLanguagesCoroutine extends r7.h_2 implements x7.e_2 {
    public final TextTranslatorFragment fragment;
    public Object value;

    public SwapLanguagesCoroutine(p7.e_2 continuation, TextTranslatorFragment textTranslatorFragment) {
        super(2, continuation);
        this.fragment = textTranslatorFragment;
    }

    @Override
    public final p7.e_2 create(Object value, p7.e_2 continuation) {
        SwapLanguagesCoroutine swapLanguagesCoroutine = new SwapLanguagesCoroutine(continuation, this.fragment);
        swapLanguagesCoroutine.value = value;
        return swapLanguagesCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SwapLanguagesCoroutine) create(value, (p7.e_2) continuation)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        SwapEvent swapEvent = (SwapEvent) this.value;
        d8.h_2[] delegates = TextTranslatorFragment.bindingDelegates;
        TextTranslatorFragment textTranslatorFragment = this.fragment;
        TranslatorViewModel translatorViewModel = (TranslatorViewModel) textTranslatorFragment.translatorViewModel.getValue();
        k8.z0 inputText = translatorViewModel.inputText;
        // Both values are read before either is written. Writing inputText first would otherwise
        // lose the original input.
        TranslationResult translationResult = (TranslationResult) inputText.getValue();
        k8.z0 outputText = translatorViewModel.outputText;
        TranslationResult translationResult2 = (TranslationResult) outputText.getValue();
        // Swaps only when both sides have a result. If either is null, both keep their current
        // values.
        if (translationResult != null && translationResult2 != null) {
            inputText.j(translationResult2);
            outputText.j(translationResult);
        }
        return l7.w_2.a;
    }
}
