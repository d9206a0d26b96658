/*
 * Shows either a section header or the currently selected language with one holder class. The
 * constructor used fixes viewType: a SingleTextBinding gives a header holder, an ItemCardBinding
 * gives a selected-language holder. bind casts both the item and the binding on that basis, so the
 * adapter must pair each holder with matching items or bind throws ClassCastException.
 */
package lang.ui;

import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.material.imageview.ShapeableImageView;

import app.languages.tasks.LangListItem;
import app.languages.tasks.HeaderItem;
import app.languages.tasks.SelectedItem;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SingleTextBinding;

import app.language.Language;

import androidx.viewbinding.ViewBinding;

import selection.LangHeaderTypeKt;

import app.icons.CountryIconKt;

import kotlin.jvm.internal.Intrinsics;

import translator.voice.language.translate.speak.R;

/**
 * ViewHolder for either a section header or the selected language.
 */

public final class LangHeaderOrSelectedHolder extends LangViewHolder {

    /**
     * Stored as the common ViewBinding type and cast back in bind according to viewType.
     */
    public final ViewBinding binding;
    // 0 for a section header, 1 for the selected language
    public final int viewType;

    public LangHeaderOrSelectedHolder(SingleTextBinding binding)
    {
        super(binding.rootView);
        this.viewType = 0;
        this.binding = binding;
    }

    public LangHeaderOrSelectedHolder(ItemCardBinding binding)
    {
        super(binding.rootView);
        this.viewType = 1;
        this.binding = binding;
    }

    @Override
    public void bind(LangListItem item)
    {
        switch (viewType) {
            case 0: {
                HeaderItem headerItem = (HeaderItem) item;
                SingleTextBinding textBinding = (SingleTextBinding) binding;

                int textId;

                // An index of 0 picks the recently-used label and 1 the all-languages label; any
                // other index throws.
                switch (LangHeaderTypeKt.headerIndex(headerItem.type)) {
                    case 0:
                        textId = R.string.language_recently;
                        break;

                    case 1:
                        textId = R.string.language_all;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                textBinding.rootView.setText(textId);
            } break;

            case 1: {
                SelectedItem selectedItem = (SelectedItem) item;
                ItemCardBinding cardBinding = (ItemCardBinding) binding;

                TextView displayName = cardBinding.name;
                Language language = selectedItem.language;

                // Same name and icon logic as LangItemHolder, but no click listener is set, so the
                // selected row does not react to taps.
                displayName.setText(language.name);

                ShapeableImageView countryIcon = cardBinding.flag;
                Intrinsics.checkNotNullExpressionValue(countryIcon, "binding.countryIcon");
                CountryIconKt.setCountryIcon(countryIcon, language);
            }
        }

    }
}
