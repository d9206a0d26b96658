/*
 * Binds the language list screen: a LinearLayout root holding a toolbar, a search bar, a list and
 * an ad slot, found in that order by nested null checks. The search bar is bound right after it is
 * found, before the list is looked up, so a search bar missing btn_clear or input_field fails
 * there with that child's id. The ad slot is wrapped last, just before the constructor stores
 * everything.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdBinding;

import translator.voice.language.translate.speak.R;

/**
 * View binding of fragment_languages.xml (written by hand: no Android Gradle plugin runs).
 */
public final class FragmentLanguagesBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ViewSearchBinding searchView;
    public final RecyclerView list;
    public final NativeAdBinding adNative;

    private FragmentLanguagesBinding(LinearLayout root, Toolbar toolbar, ViewSearchBinding searchView,
                                     RecyclerView list, NativeAdBinding adNative) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.list = list;
        this.adNative = adNative;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentLanguagesBinding bind(View rootView) {
        // id tracks the lookup in progress so that the closing exception can name the one that
        // came back null.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.search_view;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView != null) {
                ViewSearchBinding searchBinding = ViewSearchBinding.bind(searchView);
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.ad_native;
                    View adNative = ViewBindings.findChildViewById(rootView, id);
                    if (adNative != null) {
                        return new FragmentLanguagesBinding((LinearLayout) rootView, toolbar, searchBinding, list,
                                NativeAdBinding.bindNativeAd(adNative));
                    }
                }
            }
        }
        // For example, with no list view, id holds R.id.list, and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
