/*
 * Lifecycle observer that, when its owner is destroyed, removes the "result_is_yes" entry from the
 * saved state of the previous back-stack entry, so a stale answer does not stay behind for that
 * screen.
 */
package ua.selleria.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class ResultClearingObserver implements LifecycleEventObserver {

    public final NavController navController;
    public final String resultKey;

    public ResultClearingObserver(NavController navController) {
        this.navController = navController;
        // The key is fixed here; it is the only entry this observer removes.
        this.resultKey = "result_is_yes";
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY acts; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            NavBackStackEntry previousEntry = this.navController.getPreviousBackStackEntry();
            // With no previous entry, such as when this screen is the root of the back stack,
            // nothing is removed.
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    String key = this.resultKey;
                    Intrinsics.checkNotNullParameter(key, "key");
                    // The key is removed from the value, live-data and flow maps of the handle.
                    savedStateHandle.remove(key);
                }
            }
        }
    }
}
