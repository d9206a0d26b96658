/*
 * Handles home-screen taps that go through an interstitial before navigating. Each click asks the
 * fragment's AdManager to show the ad and passes a NavigatorAdCallback. That callback holds the
 * navigator and a destination code taken from kind.
 */
package home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.monetization.AdManager;

import app.navigation.NavigationController;

import ua.selleria.ui.screen.home.HomeFragment;

/**
 * Shows an interstitial, then navigates; kind selects the destination.
 */
public final class HomeNavigatorClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;
    /**
     * Held only to pass to the callback; this listener never navigates by itself.
     */
    public final NavigationController navigator;

    public HomeNavigatorClickListener(HomeFragment fragment, NavigationController navigator, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 are passed on unchanged. Any other kind, negative values included, becomes
        // code 2, so the callback only ever receives 0, 1 or 2.
        switch (kind) {
            case 0: {
                AdManager adManager = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 0);
                adManager.showInterstitial(activity, callback);
                return;
            }
            case 1: {
                AdManager adManager = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 1);
                adManager.showInterstitial(activity, callback);
                return;
            }
            default: {
                AdManager adManager = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                NavigatorAdCallback callback = new NavigatorAdCallback(navigator, 2);
                adManager.showInterstitial(activity, callback);
                return;
            }
        }
    }
}
