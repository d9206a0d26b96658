// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), a service these machines
// lack: ads "load" on the main looper without network, each a plain placeholder; a test sets
// failLoads to make every load that starts afterwards fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** When true, loads report onAdFailedToLoad (code 3, no fill). */
    public static boolean failLoads;

    public static void initialize(Context context) {
    }

    /** Posts the outcome of one load to the main looper: onLoaded, or onFailed with its error. */
    public static void load(Runnable onLoaded, LoadFailure onFailed) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailed.onFailed(new LoadAdError(3, "No fill."));
            } else {
                onLoaded.run();
            }
        });
    }

    public interface LoadFailure {
        void onFailed(LoadAdError error);
    }
}
