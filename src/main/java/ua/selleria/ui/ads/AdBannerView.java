/*
 * Banner container that builds an adaptive AdMob banner the first time it gets a size, unless the
 * user is premium, and destroys it on detach. The billing host is fetched lazily from the global
 * Koin context, and adView marks whether a banner currently exists.
 */
package ua.selleria.ui.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import billing.BillingHost;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.monetization.PremiumBillingManager;

public final class AdBannerView extends FrameLayout implements KoinComponent {
    public AdView adView;
    public final Lazy<Object> subsManager;

    public AdBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The billing host is resolved from Koin on the first getValue call, under a lock, and
        // then reused.
        this.subsManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> getKoin().get(Reflection.getOrCreateKotlinClass(BillingHost.class), null, null));
    }

    private final BillingHost getSubsManager() {
        return (BillingHost) this.subsManager.getValue();
    }

    @Override
    public Koin getKoin() {
        // Uses the process-wide Koin context; if Koin has not been started, this throws, so
        // resolving the billing host before startup fails.
        Koin current = GlobalContext.INSTANCE.getOrNull();
        if (current == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return current;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys and removes the banner, then clears the field so that a later size change after
        // reattaching builds a fresh one.
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.destroy();
            removeView(baseAdView);
        }
        this.adView = null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Premium users get no banner, and an existing banner blocks a second one, so repeated
        // resizes do not stack ads.
        if (((PremiumBillingManager) getSubsManager()).isPremium || this.adView != null) {
            return;
        }
        AdView adView = new AdView(getContext());
        Resources resources = getResources();
        // The pixel width is converted to dp and truncated; for example, 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (w / resources.getDisplayMetrics().density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026rAdSize(context, adWidth)");
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        addView(adView);
        // The field is set only after the load request, which is also what the null check above
        // tests.
        adView.loadAd(new AdRequest.Builder().build());
        this.adView = adView;
    }
}
