package home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.monetization.AdHost;
import app.monetization.AdManager;

import app.navigation.NavigationController;

import ua.selleria.ui.screen.home.HomeFragment;

/**
 * Shows an interstitial, then navigates; kind selects the destination.
 */
public final class HomeNavigatorClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;
    public final NavigationController navigator;

    public HomeNavigatorClickListener(HomeFragment fragment, NavigationController navigator, int type) {
        this.kind = type;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        int type = this.kind;
        NavigationController navigator = this.navigator;
        HomeFragment fragment = this.fragment;

        // Every kind shows an interstitial and hands the navigator to the callback. Only the
        // callback's kind differs: 0 and 1 pass through unchanged.
        switch (type) {
            case 0: {
                AdHost adHost = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 0);
                ((AdManager) adHost).showInterstitial(activity, callback);
                return;
            }
            case 1: {
                AdHost adHost = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 1);
                ((AdManager) adHost).showInterstitial(activity, callback);
                return;
            }
            // Any other value, negative or above 1, maps to callback kind 2.
            default: {
                AdHost adHost = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 2);
                ((AdManager) adHost).showInterstitial(activity, callback);
                return;
            }
        }
    }
}
