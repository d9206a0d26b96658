/*
 * Holds the views of one conversation row: a source side and a target side, each with a flag, a
 * text and a label, plus copy, share and delete buttons and a divider. The constructor only stores
 * the views it is given and nothing here looks them up, so the caller must supply each one;
 * getRoot hands back the LinearLayout passed in as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ConversationItemBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView copyButton;
    public final ImageView shareButton;

    public final ImageView deleteButton;

    public final View divider;

    public final ShapeableImageView sourceFlag;
    public final TextView sourceText;

    public final TextView sourceLabel;
    public final ShapeableImageView targetFlag;
    public final TextView targetText;
    public final TextView targetLabel;

    /**
     * Set from the constructor's rootView argument and returned unchanged by getRoot.
     */
    public final LinearLayout root;

    // The trailing int is not used; it only sets this constructor's signature apart.
    public ConversationItemBinding(LinearLayout rootView, ImageView copyButton, ImageView shareButton, ImageView deleteButton, View divider, ShapeableImageView sourceFlag, TextView sourceText, TextView sourceLabel, ShapeableImageView targetFlag, TextView targetText, TextView targetLabel, int variant) {
        this.root = rootView;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.divider = divider;
        this.sourceFlag = sourceFlag;
        this.sourceText = sourceText;
        this.sourceLabel = sourceLabel;
        this.targetFlag = targetFlag;
        this.targetText = targetText;
        this.targetLabel = targetLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
