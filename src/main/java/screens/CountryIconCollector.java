/*
 * Applies each language emitted by the target-language flow to one selector row. showPopup passes
 * an instance to LanguagePopupTasks.collectWhileStarted. Each emission goes through create, which
 * copies the fragment and binding into a fresh instance holding the language in value.
 * invokeSuspend then writes the name and country icon into the binding.
 */
package screens;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.LanguageItemBinding;

import app.icons.CountryIconKt;

import app.language.Language;

public final class CountryIconCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the emitted Language and is set only by create, so it is null on the instance built in
     * showPopup.
     */
    public Object value;
    public final LanguagePickerFragment fragment;
    public final LanguageItemBinding binding;

    public CountryIconCollector(kotlin.coroutines.Continuation completion, LanguagePickerFragment fragment, LanguageItemBinding binding) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        CountryIconCollector collector = new CountryIconCollector(completion, this.fragment, this.binding);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object language, Object completion) {
        return ((CountryIconCollector) create(language, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, so a failed resume never reaches the view.
        kotlin.ResultKt.throwOnFailure(result);
        Language language = (Language) this.value;
        // With no fragment view, the emission is dropped and the row is left as it was.
        if (this.fragment.getView() == null) {
            return kotlin.Unit.INSTANCE;
        }
        LanguageItemBinding binding = this.binding;
        binding.displayName.setText(language.name);
        ShapeableImageView countryIcon = binding.countryIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countryIcon, "binding.countryIcon");
        CountryIconKt.setCountryIcon(countryIcon, language);
        return kotlin.Unit.INSTANCE;
    }
}
