/*
 * Shows the selected target language in the output panel, setting the label to the language name
 * and the country icon from the same Language. It mirrors InputCountryUpdater but works on the
 * output fragment's binding. Each call stores the value on a new instance and runs the body once.
 * The binding is read without a view check, so this must only run while the view exists.
 */
package app.translation;

import com.google.android.material.imageview.ShapeableImageView;

import app.icons.CountryIconKt;
import app.language.Language;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class OutputCountryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextOutputFragment fragment;
    public Object value;

    public OutputCountryUpdater(kotlin.coroutines.Continuation continuation, TextOutputFragment textOutputFragment) {
        super(2, continuation);
        this.fragment = textOutputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        OutputCountryUpdater outputCountryUpdater = new OutputCountryUpdater(continuation, this.fragment);
        outputCountryUpdater.value = value;
        return outputCountryUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OutputCountryUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a non-null Language; reading its name would throw otherwise.
        Language language = (Language) this.value;
        TextOutputFragment textOutputFragment = this.fragment;
        textOutputFragment.getBinding().langName.setText(language.name);
        ShapeableImageView shapeableImageView = textOutputFragment.getBinding().countryIcon;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.countryIcon");
        // Choosing the icon is left to setCountryIcon, which receives the whole Language.
        CountryIconKt.setCountryIcon(shapeableImageView, language);
        return kotlin.Unit.INSTANCE;
    }
}
