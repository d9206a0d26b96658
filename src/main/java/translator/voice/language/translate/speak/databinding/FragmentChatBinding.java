/*
 * Collects the chat screen's views along with its ConstraintLayout root. bind looks up eight ids
 * one after another, each check nested inside the one before, and throws for the first id that is
 * missing. Three of the views (the ad slot, the language row and the toolbar) are found as plain
 * Views. They are wrapped by NativeAdBinding, LanguagePairBinding and ToolbarClearBinding before
 * the binding is built.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.LanguagePairBinding;
import app.ui.binding.NativeAdBinding;

import translator.voice.language.translate.speak.R;
import ua.selleria.ui.views.PulseFloatingButton;

/**
 * View binding of fragment_chat.xml (written by hand: no Android Gradle plugin runs).
 */
public final class FragmentChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Built from the ad_native view by NativeAdBinding.bindNativeAd.
     */
    public final NativeAdBinding adNative;
    /**
     * Bound to R.id.btn_record_first; btnRecordSecond is bound to R.id.btn_record_second.
     */
    public final PulseFloatingButton btnRecordFirst;
    public final PulseFloatingButton btnRecordSecond;
    public final ImageView imgEmpty;
    /**
     * Built from the lang_selector view by LanguagePairBinding.bindSwapRow, which gives the type
     * that LanguageSelector.bind takes.
     */
    public final LanguagePairBinding langSelector;
    public final RecyclerView messages;
    public final TextView textEmpty;
    /**
     * Built from the toolbar view by ToolbarClearBinding.bind.
     */
    public final ToolbarClearBinding toolbar;

    private FragmentChatBinding(ConstraintLayout root, NativeAdBinding adNative, PulseFloatingButton btnRecordFirst,
                                PulseFloatingButton btnRecordSecond, ImageView imgEmpty, LanguagePairBinding langSelector,
                                RecyclerView messages, TextView textEmpty, ToolbarClearBinding toolbar) {
        this.root = root;
        this.adNative = adNative;
        this.btnRecordFirst = btnRecordFirst;
        this.btnRecordSecond = btnRecordSecond;
        this.imgEmpty = imgEmpty;
        this.langSelector = langSelector;
        this.messages = messages;
        this.textEmpty = textEmpty;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The order of lookups decides which missing id gets reported: ad_native, btn_record_first,
     * btn_record_second, img_empty, lang_selector, messages, text_empty, toolbar.
     */
    public static FragmentChatBinding bind(View rootView) {
        int id = R.id.ad_native;
        // Kept as a plain View so it can be handed to NativeAdBinding.bindNativeAd once every
        // lookup has succeeded.
        View adNative = ViewBindings.findChildViewById(rootView, id);
        if (adNative != null) {
            id = R.id.btn_record_first;
            PulseFloatingButton btnRecordFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordFirst != null) {
                id = R.id.btn_record_second;
                PulseFloatingButton btnRecordSecond = ViewBindings.findChildViewById(rootView, id);
                if (btnRecordSecond != null) {
                    id = R.id.img_empty;
                    ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (imgEmpty != null) {
                        id = R.id.lang_selector;
                        // Like adNative, the lang_selector view is wrapped only after all eight
                        // ids are present.
                        View langSelector = ViewBindings.findChildViewById(rootView, id);
                        if (langSelector != null) {
                            id = R.id.messages;
                            RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
                            if (messages != null) {
                                id = R.id.text_empty;
                                TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
                                if (textEmpty != null) {
                                    id = R.id.toolbar;
                                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The three wrapping bind calls run only here, after all
                                        // eight lookups have succeeded; rootView must be a
                                        // ConstraintLayout for the cast.
                                        return new FragmentChatBinding((ConstraintLayout) rootView,
                                                NativeAdBinding.bindNativeAd(adNative), btnRecordFirst, btnRecordSecond,
                                                imgEmpty, LanguagePairBinding.bindSwapRow(langSelector), messages,
                                                textEmpty, ToolbarClearBinding.bind(toolbar));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is updated before each lookup, so with img_empty and messages both absent the message
        // names img_empty, the earlier of the two.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
