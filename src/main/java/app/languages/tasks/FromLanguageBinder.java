package app.languages.tasks;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.LanguagePairBinding;

import icons.CountryIconKt;

/**
 * Coroutine body that shows each emitted language's name and country icon in the language pair
 * view.
 */
public final class FromLanguageBinder extends r7.h_2 implements x7.e_2 {
    public Object value;
    public final LanguagePairBinding binding;

    public FromLanguageBinder(p7.e_2 completion, LanguagePairBinding binding) {
        super(2, completion);
        this.binding = binding;
    }

    @Override
    public final p7.e_2 create(Object value, p7.e_2 completion) {
        // The emitted language goes on a fresh instance, so separate runs never share it.
        FromLanguageBinder continuation = new FromLanguageBinder(completion, this.binding);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object lang, Object completion) {
        return ((FromLanguageBinder) create(lang, (p7.e_2) completion)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        // The value must be a model.Language, or the cast throws ClassCastException.
        model.Language lang = (model.Language) this.value;
        LanguagePairBinding languagePair = (LanguagePairBinding) this.binding.countryIcon;
        ((TextView) languagePair.displayName).setText(lang.name);
        ShapeableImageView shapeableImageView = (ShapeableImageView) languagePair.countryIcon;
        CountryIconKt.bindCountryIcon(shapeableImageView, lang);
        return l7.w_2.a;
    }
}
