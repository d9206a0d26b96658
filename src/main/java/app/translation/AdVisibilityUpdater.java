/*
 * Reacts to a translation result on the translator screen by choosing which of the output field
 * and the two ad containers are shown. A non-null result shows the output field, hides the large
 * ad and shows the small header ad. A null result hides the output field and the small ad and
 * shows the large ad. In both branches the ad that would be shown is hidden instead when the
 * billing host reports premium. Each call builds a fresh instance holding the fragment and the
 * value, then runs the body once.
 */
package app.translation;

import android.view.View;

import billing.BillingHost;
import app.monetization.PremiumBillingManager;
import app.translation.TranslationResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ua.selleria.ui.screen.translator.TextTranslatorFragment;

public final class AdVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTranslatorFragment fragment;
    public Object value;

    public AdVisibilityUpdater(kotlin.coroutines.Continuation continuation, TextTranslatorFragment textTranslatorFragment) {
        super(2, continuation);
        this.fragment = textTranslatorFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        AdVisibilityUpdater adVisibilityUpdater = new AdVisibilityUpdater(continuation, this.fragment);
        adVisibilityUpdater.value = value;
        return adVisibilityUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Runs the body directly, with Unit as the resume result.
        return ((AdVisibilityUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // A null value means there is no translation to show.
        TranslationResult translationResult = (TranslationResult) this.value;
        TextTranslatorFragment textTranslatorFragment = this.fragment;
        // Ads stay hidden for premium users.
        if (translationResult != null) {
            // Result present: 8 is View.GONE and 0 is View.VISIBLE, so the large ad goes away and
            // the output field appears.
            View viewAdNativeRoot = textTranslatorFragment.getBinding().nativeAd.rootView;
            Intrinsics.checkNotNullExpressionValue(viewAdNativeRoot, "binding.adNative.root");
            viewAdNativeRoot.setVisibility(8);
            View viewOutputField = textTranslatorFragment.getBinding().container;
            Intrinsics.checkNotNullExpressionValue(viewOutputField, "binding.outputField");
            viewOutputField.setVisibility(0);
            View viewAdNativeSmallRoot = textTranslatorFragment.getBinding().header.root;
            Intrinsics.checkNotNullExpressionValue(viewAdNativeSmallRoot, "binding.adNativeSmall.root");
            // Example: isPremium true gives 8, which hides the small ad; false gives 0, which
            // shows it.
            viewAdNativeSmallRoot.setVisibility(((PremiumBillingManager) ((BillingHost) textTranslatorFragment.billingHost.getValue())).isPremium ? 8 : 0);
        } else {
            // No result: the output field and the small ad are hidden, leaving only the large ad
            // slot.
            View viewOutputField2 = textTranslatorFragment.getBinding().container;
            Intrinsics.checkNotNullExpressionValue(viewOutputField2, "binding.outputField");
            viewOutputField2.setVisibility(8);
            View viewAdNativeSmallRoot2 = textTranslatorFragment.getBinding().header.root;
            Intrinsics.checkNotNullExpressionValue(viewAdNativeSmallRoot2, "binding.adNativeSmall.root");
            viewAdNativeSmallRoot2.setVisibility(8);
            View viewAdNativeRoot2 = textTranslatorFragment.getBinding().nativeAd.rootView;
            Intrinsics.checkNotNullExpressionValue(viewAdNativeRoot2, "binding.adNative.root");
            // Applies the same premium rule as the other branch, but to the large ad.
            viewAdNativeRoot2.setVisibility(((PremiumBillingManager) ((BillingHost) textTranslatorFragment.billingHost.getValue())).isPremium ? 8 : 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
