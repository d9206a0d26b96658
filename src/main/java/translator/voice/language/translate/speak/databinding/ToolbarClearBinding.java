/*
 * Binds a toolbar that holds a clear button and a switch. bind looks up btn_clear and then
 * no_ads_btn under the given view and stores both, with that view as the root. The root itself
 * must be a Toolbar, since it is cast here and returned by getRoot.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

/**
 * View binding of a screen's toolbar with the clear button and the no-ads switch (written by hand:
 * no Android Gradle plugin runs).
 */
public final class ToolbarClearBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final ImageView btnClear;
    public final SwitchCompat noAdsBtn;

    private ToolbarClearBinding(Toolbar toolbar, ImageView btnClear, SwitchCompat noAdsBtn) {
        this.toolbar = toolbar;
        this.btnClear = btnClear;
        this.noAdsBtn = noAdsBtn;
    }

    @Override
    public Toolbar getRoot() {
        return toolbar;
    }

    public static ToolbarClearBinding bind(View rootView) {
        // When btn_clear is missing, id is never moved on, so the exception names btn_clear and
        // no_ads_btn is not checked at all.
        int id = R.id.btn_clear;
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.no_ads_btn;
            SwitchCompat noAdsBtn = ViewBindings.findChildViewById(rootView, id);
            if (noAdsBtn != null) {
                return new ToolbarClearBinding((Toolbar) rootView, btnClear, noAdsBtn);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
