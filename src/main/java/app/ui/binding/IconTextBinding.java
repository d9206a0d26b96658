package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding implements m2.a_2 {
    public final ImageView icon;
    public final TextView label;

    /**
     * This is a plain holder; callers must supply views that were already found.
     */
    public IconTextBinding(ImageView icon2, TextView label2) {
        this.icon = icon2;
        this.label = label2;
    }
}
