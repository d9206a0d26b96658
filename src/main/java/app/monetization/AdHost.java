package app.monetization;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.binding.NativeAdBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The ads the screens ask for. AdManager is the one implementation, bound under this type in Koin.
 */
public interface AdHost {
    void showInterstitial(Activity activity, Function0<?> onDismiss);

    void bindNativeAd(Fragment fragment, NativeAdBinding binding);

    void requestNativeAd(Function1<? super NativeAd, ?> onLoaded);
}
