package app.ui.binding;

import android.widget.TextView;

public final class SingleTextBinding implements m2.a_2 {
    /**
     * The root is itself the only TextView this binding holds.
     */
    public final TextView rootView;

    public SingleTextBinding(TextView rootView2) {
        this.rootView = rootView2;
    }
}
