/*
 * Wraps a single TextView that is both the binding's only view and its root.
 */
package app.ui.binding;

import android.widget.TextView;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;

    public SingleTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
