// Stand-in for the full-screen ad activity of Google Mobile Ads (see MobileAds.java): a full-screen
// dialog with a close button. Closing it (button or back) tells the callback the ad was dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;
    private final String adUnitId;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Never reports an impression or a click, unlike Google Mobile Ads, whose callback also gets
     * onAdImpression and onAdClicked.
     */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (shown || activity.isFinishing()) {
            if (cb != null) {
                cb.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "The activity is finishing."));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setText("Ad " + adUnitId);
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(frame);
        dialog.setOnDismissListener(d -> {
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
        }
    }
}
