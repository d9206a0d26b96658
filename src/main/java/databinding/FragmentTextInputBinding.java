/*
 * Binds the text-input panel's clear, paste, send, voice, flag, field and language-name views to
 * typed fields. A caller reaches it only through bind.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import translator.voice.language.translate.speak.R;
import ua.selleria.ui.views.PulseFloatingButton;

/** View binding of fragment_text_input. */
public final class FragmentTextInputBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView btnClear;
    public final ImageView btnPaste;
    public final PulseFloatingButton btnSend;
    public final ImageView btnVoice;
    public final ShapeableImageView countryIcon;
    public final EditText inputField;
    public final TextView langName;

    /**
     * Unlike the premium binding, nothing here checks the lookups, so any id missing from the
     * layout leaves its field null. The root must be a FrameLayout, or the first cast throws.
     */
    private FragmentTextInputBinding(View root) {
        this.root = (FrameLayout) root;
        btnClear = root.findViewById(R.id.btn_clear);
        btnPaste = root.findViewById(R.id.btn_paste);
        btnSend = root.findViewById(R.id.btn_send);
        btnVoice = root.findViewById(R.id.btn_voice);
        countryIcon = root.findViewById(R.id.country_icon);
        inputField = root.findViewById(R.id.input_field);
        langName = root.findViewById(R.id.lang_name);
    }

    public static FragmentTextInputBinding bind(View root) {
        return new FragmentTextInputBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
