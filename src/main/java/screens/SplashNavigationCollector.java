package screens;

import h8.w_2;

import ua.selleria.ui.screen.SplashActivity;

/**
 * Navigates to the main screen on every run, whatever value was emitted.
 */
public final class SplashNavigationCollector extends r7.h_2 implements x7.e_2 {
    public final SplashActivity activity;

    public SplashNavigationCollector(SplashActivity splashActivity, p7.e_2 continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final p7.e_2 create(Object obj, p7.e_2 continuation) {
        // The emitted value is dropped; only the activity is carried over.
        return new SplashNavigationCollector(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashNavigationCollector) create((w_2) obj, (p7.e_2) obj2)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        l6.b_2.u(value);
        SplashActivity.navigateToMain(this.activity);
        return l7.w_2.a;
    }
}
