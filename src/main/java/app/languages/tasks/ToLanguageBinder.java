/*
 * Coroutine body that shows an emitted language in a language pair row, putting its name in the
 * display name text and its country icon in the image view. Each invoke makes a fresh copy through
 * create that holds the language, so the shared instance keeps only the binding.
 */
package app.languages.tasks;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.LanguagePairBinding;

import app.icons.CountryIconKt;

public final class ToLanguageBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final LanguagePairBinding binding;

    public ToLanguageBinder(kotlin.coroutines.Continuation completion, LanguagePairBinding binding) {
        super(2, completion);
        this.binding = binding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ToLanguageBinder continuation = new ToLanguageBinder(completion, this.binding);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object lang, Object completion) {
        return ((ToLanguageBinder) create(lang, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a app.language.Language, or the cast throws ClassCastException.
        app.language.Language lang = (app.language.Language) this.value;
        // The row that gets updated is the nested pair binding held in this binding's displayName
        // field; that binding's own displayName and countryIcon views receive the data.
        LanguagePairBinding languagePair = (LanguagePairBinding) this.binding.displayName;
        ((TextView) languagePair.displayName).setText(lang.name);
        ShapeableImageView countryIcon = (ShapeableImageView) languagePair.countryIcon;
        CountryIconKt.setCountryIcon(countryIcon, lang);
        return kotlin.Unit.INSTANCE;
    }
}
