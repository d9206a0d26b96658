// Copy of library internals (AppCompatDelegateImpl.setSupportActionBar, inlined into
// BaseActivity.setupToolbar); BaseActivity calls setSupportActionBar instead, so this file stays
// out of the build.
package app.navigation;

import android.app.Activity;

import androidx.appcompat.app.b1_2;
import androidx.appcompat.app.b_2;
import androidx.appcompat.app.k0_2;
import androidx.appcompat.app.p_2;
import androidx.appcompat.app.v0_2;
import androidx.appcompat.widget.Toolbar;

/**
 * install swaps the delegate's action bar for one built around toolbar, but only when the
 * delegate's host v is an Activity; for any other host it returns with nothing changed.
 */
abstract class ToolbarInstallLibraryCopy extends p_2 {
    final void install(Toolbar toolbar) {
        k0_2 delegate = (k0_2) i();
        if (delegate.v instanceof Activity) {
            delegate.A();
            b_2 currentActionBar = delegate.A;
            // A b1_2 action bar makes install throw before any field is touched, so the delegate
            // keeps its existing bar.
            if (currentActionBar instanceof b1_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.B = null;
            // The old bar gets h() before delegate.A is cleared; with no bar the call is skipped.
            if (currentActionBar != null) {
                currentActionBar.h();
            }
            delegate.A = null;
            Object host = delegate.v;
            // The new bar takes the Activity's title and delegate.y; y.n then gets the new bar's
            // c, and delegate.c() runs last, once the new bar is in place.
            v0_2 toolbarActionBar = new v0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.C, delegate.y);
            delegate.A = toolbarActionBar;
            delegate.y.n = toolbarActionBar.c;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.c();
        }
    }
}
