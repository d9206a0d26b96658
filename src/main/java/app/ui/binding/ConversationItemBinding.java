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

    /**
     * Source and target each carry a flag, a text and a label. In the argument list each label
     * follows its text.
     */
    public final TextView sourceLabel;
    public final ShapeableImageView targetFlag;
    public final TextView targetText;
    public final TextView targetLabel;

    public final LinearLayout root;

    // The trailing int is not used; it only sets this constructor's signature apart.
    public ConversationItemBinding(LinearLayout rootView, ImageView copyButton2, ImageView shareButton2, ImageView deleteButton2, View divider2, ShapeableImageView sourceFlag2, TextView sourceText2, TextView sourceLabel2, ShapeableImageView targetFlag2, TextView targetText2, TextView targetLabel2, int variant) {
        // No argument is null-checked, so a view the caller did not find is stored as null.
        this.root = rootView;
        this.copyButton = copyButton2;
        this.shareButton = shareButton2;
        this.deleteButton = deleteButton2;
        this.divider = divider2;
        this.sourceFlag = sourceFlag2;
        this.sourceText = sourceText2;
        this.sourceLabel = sourceLabel2;
        this.targetFlag = targetFlag2;
        this.targetText = targetText2;
        this.targetLabel = targetLabel2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
