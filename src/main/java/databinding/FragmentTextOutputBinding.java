/*
 * Binds the translation-output panel's clear, copy, maximize, sound, share, flag, language-name
 * and output views to typed fields. The constructor is private, so bind is the only way to build
 * one.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import translator.voice.language.translate.speak.R;

/** View binding of fragment_text_output. */
public final class FragmentTextOutputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnClear;
    public final ImageView btnCopy;
    public final ImageView btnMaximize;
    public final ImageView btnPlaySound;
    public final ImageView btnShare;
    public final ShapeableImageView countryIcon;
    public final TextView langName;
    public final TextView outputField;

    /**
     * The root must be a ConstraintLayout, or the cast throws a ClassCastException. Each child is
     * looked up with findViewById and kept without a check, so any id missing from the layout
     * leaves its field null.
     */
    private FragmentTextOutputBinding(View root) {
        this.root = (ConstraintLayout) root;
        btnClear = root.findViewById(R.id.btn_clear);
        btnCopy = root.findViewById(R.id.btn_copy);
        btnMaximize = root.findViewById(R.id.btn_maximize);
        btnPlaySound = root.findViewById(R.id.btn_play_sound);
        btnShare = root.findViewById(R.id.btn_share);
        countryIcon = root.findViewById(R.id.country_icon);
        langName = root.findViewById(R.id.lang_name);
        outputField = root.findViewById(R.id.output_field);
    }

    public static FragmentTextOutputBinding bind(View root) {
        return new FragmentTextOutputBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
