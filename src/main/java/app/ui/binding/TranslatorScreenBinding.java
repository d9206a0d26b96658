/*
 * Builds the translator screen's binding by handing each included section to its own binder and
 * storing the results, with the output container, under a LinearLayout root. A nested binder that
 * throws for a missing view makes the whole bind fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import translator.voice.language.translate.speak.R;

public final class TranslatorScreenBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final FragmentContainerView container;

    public final InputBarBinding inputBar;
    public final CompactAdLayoutBinding header;

    public final LanguagePairBinding languagePair;

    public final NativeAdBinding nativeAd;

    /**
     * rootView is stored in root. The container argument sits between languagePair and inputBar,
     * unlike the field declarations.
     */
    public TranslatorScreenBinding(LinearLayout rootView, NativeAdBinding nativeAd, CompactAdLayoutBinding header, LanguagePairBinding languagePair, FragmentContainerView container, InputBarBinding inputBar) {
        this.root = rootView;
        this.nativeAd = nativeAd;
        this.header = header;
        this.languagePair = languagePair;
        this.container = container;
        this.inputBar = inputBar;
    }

    /** Binds fragment_translator: each include by its id, and the output pane's container. */
    public static TranslatorScreenBinding bind(View root) {
        // Java evaluates these arguments left to right, so ad_native is bound first and the first
        // failing section stops the rest; lang_selector goes through bindSwapRow, and the toolbar
        // through bindNoAdsToolbar, which puts its switch in inputBar.clearButton.
        return new TranslatorScreenBinding((LinearLayout) root,
                NativeAdBinding.bindNativeAd(root.findViewById(R.id.ad_native)),
                CompactAdLayoutBinding.bind(root.findViewById(R.id.ad_native_small)),
                LanguagePairBinding.bindSwapRow(root.findViewById(R.id.lang_selector)),
                root.findViewById(R.id.output_field),
                InputBarBinding.bindNoAdsToolbar(root.findViewById(R.id.toolbar)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
