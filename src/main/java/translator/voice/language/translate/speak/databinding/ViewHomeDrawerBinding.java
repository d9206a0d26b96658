/*
 * Binds the drawer menu. bind hands seven ids to ViewHomeToolbarBinding.find, which fails on the
 * first missing one, and the constructor casts each found view by its index. The root must be a
 * LinearLayout.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import translator.voice.language.translate.speak.R;
import ua.selleria.ui.screen.home.MenuItemView;

/** View binding of view_home_drawer: the home screen's drawer menu. */
public final class ViewHomeDrawerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView close;
    public final MenuItemView contact;
    public final MenuItemView history;
    public final MenuItemView languages;
    public final MenuItemView privacyTerms;
    public final MenuItemView share;
    public final MenuItemView voteUs;

    private ViewHomeDrawerBinding(LinearLayout root, View[] views) {
        this.root = root;
        // The indices follow the ids array in bind: 0 is close, and 1 to 6 are the menu items in
        // the same order, so both must change together. A view of the wrong class throws
        // ClassCastException here.
        this.close = (ImageView) views[0];
        this.contact = (MenuItemView) views[1];
        this.history = (MenuItemView) views[2];
        this.languages = (MenuItemView) views[3];
        this.privacyTerms = (MenuItemView) views[4];
        this.share = (MenuItemView) views[5];
        this.voteUs = (MenuItemView) views[6];
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewHomeDrawerBinding bind(View rootView) {
        int[] ids = {R.id.close, R.id.contact, R.id.history, R.id.languages, R.id.privacy_terms, R.id.share, R.id.vote_us};
        return new ViewHomeDrawerBinding((LinearLayout) rootView, ViewHomeToolbarBinding.find(rootView, ids));
    }
}
