/*
 * Click listener that opens the languages destination with an argument telling which side was
 * tapped. The navigation is wrapped in a NavigateTask and handed to runWhenResumed rather than run
 * at once.
 */
package app.languages.tasks;

import android.os.Bundle;
import android.view.View;

import translator.voice.language.translate.speak.R;

import app.navigation.BaseActivity;
import app.navigation.NavigationController;
import app.navigation.NavigateTask;

/**
 * Opens the languages screen. A side of 0 passes arg_target 0, and any other value passes 1.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int side;
    public final NavigationController navigator;

    public NavigateClickListener(NavigationController navigator, int side) {
        this.side = side;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        // Example: a side of 5 takes the default branch, so it behaves exactly like a side of 1.
        switch (side) {
            case 0:
                Bundle sourceArgs = new Bundle();
                sourceArgs.putInt("arg_target", 0);
                // navigator must actually be a BaseActivity, or this cast throws
                // ClassCastException.
                BaseActivity activity = (BaseActivity) navigator;
                activity.runWhenResumed(new NavigateTask(activity, R.id.nav_to_languages, sourceArgs));
                return;
            default:
                Bundle targetArgs = new Bundle();
                targetArgs.putInt("arg_target", 1);
                BaseActivity baseActivity = (BaseActivity) navigator;
                baseActivity.runWhenResumed(new NavigateTask(baseActivity, R.id.nav_to_languages, targetArgs));
                return;
        }
    }
}
