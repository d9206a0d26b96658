package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;
    public final TextView label;

    /**
     * This is a plain holder; callers must supply views that were already found.
     */
    public IconTextBinding(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }

    /** The binding keeps no root of its own: the top of the hierarchy its views are in. */
    @Override
    public View getRoot() {
        return icon.getRootView();
    }
}
