/*
 * Binds the paywall layout's views to typed fields so that one call gives a screen all of its
 * controls at once. bind checks nine child ids, keeps seven of them as fields, and uses the scroll
 * root as the binding's root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;
import ua.selleria.ui.screen.premium.OutlineTextView;

/** Binding of fragment_premium, the paywall (cardView, imageView and title are checked, not kept). */
public final class FragmentPremiumBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView btnBack;
    public final TextView btnBuy;
    public final AppCompatImageView btnClose;
    public final TextView btnRestore;
    public final ImageView imgHead;
    public final TextView priceText;

    public FragmentPremiumBinding(ScrollView root, ImageView btnBack, TextView btnBuy, AppCompatImageView btnClose,
            TextView btnRestore, ImageView imgHead, TextView priceText) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.btnRestore = btnRestore;
        this.imgHead = imgHead;
        this.priceText = priceText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * The lookup stops at the first id that is missing and throws with that id's resource name.
     * Views are read back by their place in ids; for example, views[6] is img_head and views[7] is
     * price_text.
     */
    public static FragmentPremiumBinding bind(View rootView) {
        int[] ids = {R.id.btn_back, R.id.btn_buy, R.id.btn_close, R.id.btn_restore, R.id.cardView, R.id.imageView,
                R.id.img_head, R.id.price_text, R.id.title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // This cast fails with a ClassCastException unless title is an OutlineTextView. The result
        // is never stored, and cardView and imageView are only checked for presence.
        OutlineTextView title = (OutlineTextView) views[8];
        return new FragmentPremiumBinding((ScrollView) rootView, (ImageView) views[0], (TextView) views[1],
                (AppCompatImageView) views[2], (TextView) views[3], (ImageView) views[6], (TextView) views[7]);
    }
}
