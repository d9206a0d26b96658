/*
 * Binds the history screen's layout by looking up five child views in a fixed order through nested
 * null checks, and the first lookup that finds nothing ends the chain. The ad slot and the toolbar
 * are wrapped in their own bindings, NativeAdBinding and ToolbarClearBinding, before the
 * constructor stores everything. The root must be a ConstraintLayout.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdBinding;

import translator.voice.language.translate.speak.R;

/**
 * View binding of fragment_history.xml (written by hand: no Android Gradle plugin runs).
 */
public final class FragmentHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NativeAdBinding adNative;
    public final ImageView imgEmpty;
    public final RecyclerView list;
    public final TextView textEmpty;
    public final ToolbarClearBinding toolbar;

    private FragmentHistoryBinding(ConstraintLayout root, NativeAdBinding adNative, ImageView imgEmpty, RecyclerView list,
                                   TextView textEmpty, ToolbarClearBinding toolbar) {
        this.root = root;
        this.adNative = adNative;
        this.imgEmpty = imgEmpty;
        this.list = list;
        this.textEmpty = textEmpty;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentHistoryBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that was not found, and the exception at the end names that id.
        int id = R.id.ad_native;
        View adNative = ViewBindings.findChildViewById(rootView, id);
        if (adNative != null) {
            id = R.id.img_empty;
            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty != null) {
                // The RecyclerView is looked up under the id recycler but stored in the field
                // list.
                id = R.id.recycler;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.text_empty;
                    TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (textEmpty != null) {
                        id = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // ToolbarClearBinding.bind looks up its own children under the toolbar
                            // view, so a toolbar without btn_clear or no_ads_btn also fails here,
                            // with that child's id in the message.
                            return new FragmentHistoryBinding((ConstraintLayout) rootView, NativeAdBinding.bindNativeAd(adNative),
                                    imgEmpty, list, textEmpty, ToolbarClearBinding.bind(toolbar));
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. For example, if img_empty is
        // absent, id is still R.id.img_empty, and that name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
