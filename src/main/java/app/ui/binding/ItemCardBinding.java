/*
 * Holds a card's root LinearLayout, its flag image and its name text exactly as given to the
 * constructor; nothing is looked up here, and getRoot returns the stored rootView.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ShapeableImageView flag;

    public final TextView name;

    // The trailing int is not used; it only sets this constructor's signature apart.
    public ItemCardBinding(LinearLayout rootView, ShapeableImageView flag, TextView name, int variant) {
        this.rootView = rootView;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
