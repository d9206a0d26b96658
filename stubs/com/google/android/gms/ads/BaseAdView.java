// Stand-in for Google Mobile Ads' BaseAdView (see MobileAds.java): a loaded banner shows a plain
// placeholder of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and drops failed loads, unlike the real view, which reports both
     * outcomes to an AdListener that this stub cannot take.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setBackgroundColor(Color.LTGRAY);
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            label.setText("Ad " + adUnitId);
            addView(label, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
        }, error -> { });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
