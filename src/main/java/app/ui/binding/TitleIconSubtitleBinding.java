package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconSubtitleBinding implements m2.a_2 {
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
}
