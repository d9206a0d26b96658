/*
 * Feeds a RecyclerView list of language entries. getItemViewType sorts each item into header,
 * plain language or selected language; onCreateViewHolder inflates the matching layout and builds
 * a holder for that type; onBindViewHolder hands the item to that holder's bind. The type number
 * is the only link between sorting and holder creation, so both switches must agree. Only plain
 * language rows receive the onClick function, so header and selected rows get no click handling
 * here.
 */
package lang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.chat.ui.ChatDiffCallback;
import app.languages.tasks.HeaderItem;
import app.languages.tasks.LangItem;
import app.languages.tasks.LangListItem;
import app.languages.tasks.SelectedItem;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SingleTextBinding;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import translator.voice.language.translate.speak.R;

/**
 * Language list adapter.
 */

public final class LangAdapter extends ListAdapter {

    public final LayoutInflater inflater;
    /**
     * Handed to every LangItemHolder, which invokes it with the Language of the row that was
     * clicked.
     */
    public final Function1 onClick;

    public LangAdapter(LayoutInflater inflater, Function1 onClick)
    {
        // ListAdapter works out list updates through this callback, so the rules for matching
        // items live there, not in this class.
        super(new ChatDiffCallback(2));
        this.inflater = inflater;
        this.onClick = onClick;
    }

    @Override
    public int getItemViewType(int position)
    {
        LangListItem listItem = (LangListItem) getItem(position);

        // 0: header, 1: language, 2: selected language
        int viewType;
        // Any other LangListItem subtype throws, so a new kind of item needs a branch here and a
        // matching case in onCreateViewHolder.
        if (listItem instanceof HeaderItem)
            viewType = 0;
        else if(listItem instanceof LangItem)
            viewType = 1;
        else if(listItem instanceof SelectedItem)
            viewType = 2;
        else
            throw new NoWhenBranchMatchedException();

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LangViewHolder langViewHolder = (LangViewHolder) holder;
        Intrinsics.checkNotNullParameter(langViewHolder, "holder");

        LangListItem langListItem = (LangListItem) getItem(position);
        Intrinsics.checkNotNullExpressionValue(langListItem, "getItem(position)");

        // The holder built for this item's view type knows how to cast and show the item, so
        // binding needs no type check here.
        langViewHolder.bind(langListItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");

        switch(viewType) {
            case 0: {
                View inflated = inflater.inflate(R.layout.item_lang_head, parent, false);

                // The root of the header layout is itself the TextView that the binding wraps.
                TextView rootView = (TextView) inflated;
                if (rootView == null)
                    throw new NullPointerException("rootView");

                SingleTextBinding binding = new SingleTextBinding(rootView);
                holder = new LangHeaderOrSelectedHolder(binding);
            } break;

            case 1: {
                View inflated = inflater.inflate(R.layout.item_lang, parent, false);
                // Id reported when a required child view is missing
                int missingId = R.id.display_name;
                ShapeableImageView countryIcon = (ShapeableImageView) ViewFinder.findChild(R.id.country_icon, inflated);
                if (countryIcon != null) {
                    TextView displayName = (TextView) ViewFinder.findChild(R.id.display_name, inflated);
                    if (displayName != null) {
                        ItemCardBinding binding = new ItemCardBinding((LinearLayout) inflated, countryIcon, displayName, 0);
                        // This is the only holder given onClick, so only plain language rows
                        // respond to taps.
                        holder = new LangItemHolder(binding, this.onClick);
                        break;
                    }
                } else {
                    missingId = R.id.country_icon;
                }
                String resourceName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }


            case 2: {
                View inflated = inflater.inflate(R.layout.item_lang_selected, parent, false);
                // Id reported when a required child view is missing
                int missingId = R.id.display_name;
                ShapeableImageView countryIcon = (ShapeableImageView) ViewFinder.findChild(R.id.country_icon, inflated);
                if (countryIcon != null) {
                    TextView displayName = (TextView) ViewFinder.findChild(R.id.display_name, inflated);
                    if (displayName != null) {
                        // Same checks as case 1, but for the selected-item layout, and built with
                        // the card constructor of LangHeaderOrSelectedHolder, which marks that
                        // holder as the selected type.
                        ItemCardBinding binding = new ItemCardBinding((LinearLayout) inflated, countryIcon, displayName, 1);
                        holder = new LangHeaderOrSelectedHolder(binding);
                        break;
                    }
                } else {
                    missingId = R.id.country_icon;
                }
                String resourceName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default:
                // Reached only for a type outside 0 to 2, which getItemViewType never returns.
                throw new IllegalArgumentException("Undefined view type for lang adapter");
        }

        return holder;
    }
}
