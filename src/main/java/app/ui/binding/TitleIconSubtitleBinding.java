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
    public TitleIconSubtitleBinding(TextView title, ImageView image, TextView subtitle) {
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }

    /** The binding keeps no root of its own: the top of the hierarchy its views are in. */
    @Override
    public View getRoot() {
        return title.getRootView();
    }
}
