package lang.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.languages.tasks.LangItem;
import app.languages.tasks.LangListItem;
import app.ui.binding.ItemCardBinding;

import languages.Language;

import icons.CountryIconKt;

import checks.ArgChecksKt;

import callbacks.ClickListener;

/**
 * Row for one selectable language. The click callback is checked on construction and kept for the
 * holder's lifetime.
 */
public final class LangItemHolder extends LangViewHolder {

    public static final int STABLE = 0;

    public final ItemCardBinding binding;

    public final ClickListener onClick;

    public LangItemHolder(ItemCardBinding binding, ClickListener onClick)
    {
        super(binding.root);
        ArgChecksKt.checkParam(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }

    @Override
    public void bind(LangListItem item)
    {
        LangItem langItem = (LangItem) item;

        ItemCardBinding b = binding;
        TextView displayName = b.name;
        Language language = langItem.language;
        displayName.setText(language.displayName);

        ShapeableImageView countryIcon = b.flag;
        ArgChecksKt.checkExpression(countryIcon, "binding.countryIcon");
        CountryIconKt.setIcon(countryIcon, language);

        // Rebuilt on every bind because holders are recycled. The listener must refer to the item
        // currently shown, not the first one bound.
        View.OnClickListener listener =
            new com.google.android.material.snackbar.a_2(4, this, langItem);

        b.root.setOnClickListener(listener);
    }
}
