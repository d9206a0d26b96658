package app.languages.tasks;

import ua.selleria.ui.screen.languages.LanguagesFragment;

import translate.error.TranslatorError;

/**
 * Coroutine body that takes each emitted TranslatorError and passes its message along with the
 * fragment.
 */
public final class ApplyLanguageCoroutine extends r7.h_2 implements x7.e_2 {
    public Object value;
    public final LanguagesFragment fragment;

    public ApplyLanguageCoroutine(p7.e_2 completion, LanguagesFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p7.e_2 create(Object value, p7.e_2 completion) {
        // The emitted error goes on a fresh instance, so separate runs never share it.
        ApplyLanguageCoroutine continuation = new ApplyLanguageCoroutine(completion, this.fragment);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((ApplyLanguageCoroutine) create(error, (p7.e_2) completion)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        // The value must be a TranslatorError; only its message is used.
        m7.b0_2.L(this.fragment, ((TranslatorError) this.value).message);
        return l7.w_2.a;
    }
}
