/*
 * Shows the selected source language in the input panel: its name in the label and its flag in the
 * country icon. Each invocation receives a Language, stores it on a new instance through create
 * and runs the body once. The binding is read without a getView() check, so this must only run
 * while the fragment's view exists.
 */
package app.translation;

import com.google.android.material.imageview.ShapeableImageView;

import app.icons.CountryIconKt;
import app.language.Language;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ua.selleria.ui.screen.translator.TextInputFragment;

public final class InputCountryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextInputFragment fragment;
    public Object value;

    public InputCountryUpdater(kotlin.coroutines.Continuation continuation, TextInputFragment textInputFragment) {
        super(2, continuation);
        this.fragment = textInputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        InputCountryUpdater inputCountryUpdater = new InputCountryUpdater(continuation, this.fragment);
        inputCountryUpdater.value = value;
        return inputCountryUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InputCountryUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The language must be non-null, since reading its name would throw otherwise.
        Language language = (Language) this.value;
        TextInputFragment textInputFragment = this.fragment;
        textInputFragment.getBinding().langName.setText(language.name);
        ShapeableImageView shapeableImageView = textInputFragment.getBinding().countryIcon;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.countryIcon");
        // The name and the icon both come from the same Language object, so they always match.
        CountryIconKt.setCountryIcon(shapeableImageView, language);
        return kotlin.Unit.INSTANCE;
    }
}
