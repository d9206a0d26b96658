/*
 * Binds one plain language row: it sets the name and the country icon, and a click listener passes
 * that row's Language to the adapter's callback.
 */
package lang.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.languages.tasks.LangItem;
import app.languages.tasks.LangListItem;
import app.ui.binding.ItemCardBinding;

import app.language.Language;

import app.icons.CountryIconKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LangItemHolder extends LangViewHolder {

    public static final int STABLE = 0;

    public final ItemCardBinding binding;

    public final Function1 onClick;

    public LangItemHolder(ItemCardBinding binding, Function1 onClick)
    {
        super(binding.rootView);
        // onClick is checked for null; binding is not.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }

    @Override
    public void bind(LangListItem item)
    {
        LangItem langItem = (LangItem) item;

        TextView displayName = binding.name;
        Language language = langItem.language;
        displayName.setText(language.name);

        ShapeableImageView countryIcon = binding.flag;
        Intrinsics.checkNotNullExpressionValue(countryIcon, "binding.countryIcon");
        CountryIconKt.setCountryIcon(countryIcon, language);

        // The listener is set again on every bind, so a recycled view reports the language it
        // shows now, not the one it showed before.
        View.OnClickListener listener = v -> onClick.invoke(langItem.language);

        binding.rootView.setOnClickListener(listener);
    }
}
