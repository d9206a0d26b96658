package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconSubtitleBinding implements androidx.viewbinding.ViewBinding {
    public final TextView title;
    public final ImageView image;
    public final TextView subtitle;

    /**
     * The arguments are title, image, subtitle, and each one is stored without a null check.
     */
    public TitleIconSubtitleBinding(TextView title2, ImageView image2, TextView subtitle2) {
        this.title = title2;
        this.image = image2;
        this.subtitle = subtitle2;
    }

    /** The binding keeps no root of its own: the top of the hierarchy its views are in. */
    @Override
    public View getRoot() {
        return title.getRootView();
    }
}
