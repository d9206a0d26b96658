/*
 * Binds a search bar: a LinearLayout root with a clear button and a text field, looked up in that
 * order. The first one not found ends the lookup.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

/**
 * View binding of view_search.xml (written by hand: no Android Gradle plugin runs).
 */
public final class ViewSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnClear;
    public final EditText inputField;

    private ViewSearchBinding(LinearLayout root, ImageView btnClear, EditText inputField) {
        this.root = root;
        this.btnClear = btnClear;
        this.inputField = inputField;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewSearchBinding bind(View rootView) {
        // id always names the lookup being tried, so the exception reports btn_clear if it is
        // missing, and input_field if only that one is missing.
        int id = R.id.btn_clear;
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField != null) {
                return new ViewSearchBinding((LinearLayout) rootView, btnClear, inputField);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
