package app.navigation;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.selleria.ui.screen.SplashActivity;

/**
 * A navigation step chosen by kind: 24 is the back callback of a BaseActivity, which goes up one
 * destination or else closes the activity; 25 takes a SplashActivity on to the main screen.
 */
public final class NavigationAction implements Function0<Unit>, Function1<OnBackPressedCallback, Unit> {
    public final Object owner;
    public final int kind;

    public NavigationAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 24) {
            BaseActivity activity = (BaseActivity) owner;
            if (!activity.navigateUp()) {
                activity.finish();
            }
        } else {
            SplashActivity.navigateToMain((SplashActivity) owner);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        return invoke();
    }
}
