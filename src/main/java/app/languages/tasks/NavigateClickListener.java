package app.languages.tasks;

import android.os.Bundle;
import android.view.View;

import translator.voice.language.translate.speak.R;

import app.navigation.BaseActivity;
import app.navigation.NavigationController;
import app.navigation.NavigateTask;

/**
 * Opens the languages screen. A which of 0 passes arg_target 0, and any other value passes 1.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int which;
    public final NavigationController navigator;

    public NavigateClickListener(NavigationController navigator, int which) {
        this.which = which;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0:
                Bundle args = new Bundle();
                args.putInt("arg_target", 0);
                // The navigator must be a BaseActivity, or this cast throws ClassCastException.
                BaseActivity activity = (BaseActivity) navigator;
                // Navigation goes through runWhenResumed instead of being started directly from
                // the click.
                activity.runWhenResumed(new NavigateTask(activity, R.id.nav_to_languages, args));
                return;
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("arg_target", 1);
                BaseActivity activity2 = (BaseActivity) navigator;
                activity2.runWhenResumed(new NavigateTask(activity2, R.id.nav_to_languages, bundle));
                return;
        }
    }
}
