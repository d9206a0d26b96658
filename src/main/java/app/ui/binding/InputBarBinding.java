/*
 * Binds one of two layouts to the same two-slot shape: an input bar with a clear button and an
 * edit field, or a toolbar with a no-ads switch. Each static binder looks up its views under the
 * given root and wraps them, or throws a NullPointerException naming the first required id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

public final class InputBarBinding implements androidx.viewbinding.ViewBinding {
    public final View clearButton;

    /**
     * Typed as Object because bindInputBar puts an EditText here while bindNoAdsToolbar puts the
     * Toolbar root itself.
     */
    public final Object inputField;

    public final ViewGroup root;

    public InputBarBinding(ViewGroup rootView, View btnClear, Object inputField) {
        this.root = rootView;
        this.clearButton = btnClear;
        this.inputField = inputField;
    }

    public static InputBarBinding bindInputBar(View rootView) {
        int id = R.id.btn_clear;
        ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_clear);
        if (btnClear != null) {
            // The id moves forward before each lookup so the exception below names the missing
            // view; with btn_clear found and input_field absent, the message names input_field.
            id = R.id.input_field;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_field);
            if (inputField != null) {
                return new InputBarBinding((LinearLayout) rootView, btnClear, inputField);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static InputBarBinding bindNoAdsToolbar(View rootView) {
        SwitchCompat noAdsBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.no_ads_btn);
        if (noAdsBtn != null) {
            Toolbar toolbar = (Toolbar) rootView;
            // The switch fills the clearButton slot and the toolbar fills both root and
            // inputField.
            return new InputBarBinding(toolbar, noAdsBtn, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.no_ads_btn)));
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
