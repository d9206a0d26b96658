package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ShapeableImageView flag;

    public final TextView name;

    // The trailing int is not used; it only sets this constructor's signature apart.
    public ItemCardBinding(LinearLayout rootView2, ShapeableImageView flag2, TextView name2, int variant) {
        // The views are stored as given, with no lookup or null check, so nulls pass through.
        this.rootView = rootView2;
        this.flag = flag2;
        this.name = name2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
