/*
 * Binds the home toolbar's FrameLayout together with its Toolbar and switch. The class also holds
 * find, the shared id lookup that the home and drawer bindings use as well. find returns the views
 * in the order of the ids it is given, so callers read them by position.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

/** View binding of view_home_toolbar: the toolbar and its no-ads switch. */
public final class ViewHomeToolbarBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The Toolbar is the view found under the id left_icon.
     */
    public final Toolbar leftIcon;
    public final SwitchCompat noAdsBtn;

    private ViewHomeToolbarBinding(FrameLayout root, Toolbar leftIcon, SwitchCompat noAdsBtn) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.noAdsBtn = noAdsBtn;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ViewHomeToolbarBinding bind(View rootView) {
        View[] views = find(rootView, new int[]{R.id.left_icon, R.id.no_ads_btn});
        return new ViewHomeToolbarBinding((FrameLayout) rootView, (Toolbar) views[0], (SwitchCompat) views[1]);
    }

    /** Looks up each id under rootView; the first one missing is named in the exception. */
    static View[] find(View rootView, int[] ids) {
        // find checks the ids one by one; with an empty ids array it returns an empty array and
        // throws nothing.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
