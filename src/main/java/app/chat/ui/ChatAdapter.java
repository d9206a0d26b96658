/*
 * Turns a paged stream of chat items into list rows. getItemViewType sorts each item into a left
 * message, right message, ad or null slot. onCreateViewHolder inflates the matching layout and
 * wraps it in a holder, and onBindViewHolder then hands the item at the position to that holder's
 * bind. Message holders receive the view model as their listener and ad holders receive the ad
 * host, so the adapter only chooses and builds holders. Successive pages are compared through the
 * ChatDiffCallback given to the superclass.
 */
package app.chat.ui;

import androidx.paging.PagingDataAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConversationItemBinding;
import app.ui.binding.NativeAdBinding;

import chat.ChatItem;
import chat.LeftMessageItem;
import chat.ChatAdItem;
import chat.RightMessageItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.imageview.ShapeableImageView;

import app.monetization.AdHost;

import translator.voice.language.translate.speak.R;

import app.chat.coroutines.ChatViewModel;

import kotlin.NoWhenBranchMatchedException;

import views.ChildViews;

/**
 * Adapter for the chat list. Each ChatItem subtype maps to one of four view types, and every
 * holder it creates is bound through BaseChatViewHolder.
 */
public final class ChatAdapter extends PagingDataAdapter<ChatItem, RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns one of these and onCreateViewHolder switches on the
     * same values, so the two methods must stay in step and the four values must stay distinct.
     */
    static final int TYPE_LEFT = 0;
    static final int TYPE_RIGHT = 1;
    static final int TYPE_AD = 2;
    /**
     * Used for a position whose item is null, such as a paging placeholder that has not been
     * loaded yet.
     */
    static final int TYPE_UNDEFINED = 3;

    /**
     * Used to build the inflater and the bare View for undefined rows; unlike the other two
     * constructor arguments it is not null-checked.
     */
    public final Context context;
    /**
     * Handed only to holders for ad rows.
     */
    public final AdHost adsManager;
    /**
     * Handed only to holders for left and right message rows.
     */
    public final ChatViewModel listener;
    /**
     * Created once from context and reused for every row that is inflated.
     */
    public final LayoutInflater inflater;

    public ChatAdapter(Context context, AdHost adsManager, ChatViewModel listener) {
        // The superclass uses this callback to diff old and new page contents and decide which
        // rows change.
        super((DiffUtil.ItemCallback) new ChatDiffCallback(0));
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.adsManager = adsManager;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        ChatItem item = getItem(position);
        if (item instanceof ChatAdItem) {
            result = TYPE_AD;
        } else if (item instanceof LeftMessageItem) {
            result = TYPE_LEFT;
        } else if (item instanceof RightMessageItem) {
            result = TYPE_RIGHT;
        } else if (item == null) {
            result = TYPE_UNDEFINED;
        } else {
            // Any ChatItem subtype not listed above throws instead of falling back to a type.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BaseChatViewHolder baseHolder = (BaseChatViewHolder) holder;
        ChatItem item = getItem(position);
        // A null item is passed on unchanged; EmptyChatViewHolder's bind ignores it.
        baseHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case TYPE_LEFT: {
                // Inflated without attaching to parent, because RecyclerView attaches rows itself.
                // The root must be a LinearLayout, as the binding cast below requires.
                View view = inflater.inflate(R.layout.item_chat_left, parent, false);
                // Each required child view is looked up in turn; the first missing one is reported.
                int missingId = R.id.btn_copy;
                // missingId is set just before each lookup, so a null result falls through the
                // nesting to the throw with that id. For example, if btn_copy and btn_delete are
                // found but btn_speak is not, the message names btn_speak.
                ImageView copyButton = (ImageView) ChildViews.find(R.id.btn_copy, view);
                if (copyButton != null) {
                    missingId = R.id.btn_delete;
                    ImageView deleteButton = (ImageView) ChildViews.find(R.id.btn_delete, view);
                    if (deleteButton != null) {
                        missingId = R.id.btn_speak;
                        ImageView speakButton = (ImageView) ChildViews.find(R.id.btn_speak, view);
                        if (speakButton != null) {
                            missingId = R.id.divider;
                            View divider = ChildViews.find(R.id.divider, view);
                            if (divider != null) {
                                missingId = R.id.from_country_icon;
                                ShapeableImageView fromCountryIcon =
                                        (ShapeableImageView) ChildViews.find(R.id.from_country_icon, view);
                                if (fromCountryIcon != null) {
                                    missingId = R.id.from_lang_name;
                                    TextView fromLangName = (TextView) ChildViews.find(R.id.from_lang_name, view);
                                    if (fromLangName != null) {
                                        missingId = R.id.from_text;
                                        TextView fromText = (TextView) ChildViews.find(R.id.from_text, view);
                                        if (fromText != null) {
                                            missingId = R.id.to_country_icon;
                                            ShapeableImageView toCountryIcon =
                                                    (ShapeableImageView) ChildViews.find(R.id.to_country_icon, view);
                                            if (toCountryIcon != null) {
                                                missingId = R.id.to_lang_name;
                                                TextView toLangName = (TextView) ChildViews.find(R.id.to_lang_name, view);
                                                if (toLangName != null) {
                                                    missingId = R.id.to_text;
                                                    TextView toText = (TextView) ChildViews.find(R.id.to_text, view);
                                                    if (toText != null) {
                                                        // Reached only when all ten child views were found.
                                                        // The final argument, 0 here and 1 in the right
                                                        // case, is the only binding argument that differs
                                                        // between the two.
                                                        ConversationItemBinding binding = new ConversationItemBinding(
                                                                (LinearLayout) view, copyButton, deleteButton, speakButton,
                                                                divider, fromCountryIcon, fromLangName, fromText,
                                                                toCountryIcon, toLangName, toText, 0);
                                                        // Left holders use the two-argument constructor;
                                                        // right holders pass an extra 0.
                                                        return new ChatViewHolder(binding, listener);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the id's full package:type/entry name, so the message
                // names the missing view instead of a raw number.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case TYPE_RIGHT: {
                // Same ten lookups as the left case, run against the right-hand layout. Only the
                // layout, the binding's last argument and the holder constructor differ.
                View view = inflater.inflate(R.layout.item_chat_right, parent, false);
                // Each required child view is looked up in turn; the first missing one is reported.
                int missingId = R.id.btn_copy;
                ImageView copyButton = (ImageView) ChildViews.find(R.id.btn_copy, view);
                if (copyButton != null) {
                    missingId = R.id.btn_delete;
                    ImageView deleteButton = (ImageView) ChildViews.find(R.id.btn_delete, view);
                    if (deleteButton != null) {
                        missingId = R.id.btn_speak;
                        ImageView speakButton = (ImageView) ChildViews.find(R.id.btn_speak, view);
                        if (speakButton != null) {
                            missingId = R.id.divider;
                            View divider = ChildViews.find(R.id.divider, view);
                            if (divider != null) {
                                missingId = R.id.from_country_icon;
                                ShapeableImageView fromCountryIcon =
                                        (ShapeableImageView) ChildViews.find(R.id.from_country_icon, view);
                                if (fromCountryIcon != null) {
                                    missingId = R.id.from_lang_name;
                                    TextView fromLangName = (TextView) ChildViews.find(R.id.from_lang_name, view);
                                    if (fromLangName != null) {
                                        missingId = R.id.from_text;
                                        TextView fromText = (TextView) ChildViews.find(R.id.from_text, view);
                                        if (fromText != null) {
                                            missingId = R.id.to_country_icon;
                                            ShapeableImageView toCountryIcon =
                                                    (ShapeableImageView) ChildViews.find(R.id.to_country_icon, view);
                                            if (toCountryIcon != null) {
                                                missingId = R.id.to_lang_name;
                                                TextView toLangName = (TextView) ChildViews.find(R.id.to_lang_name, view);
                                                if (toLangName != null) {
                                                    missingId = R.id.to_text;
                                                    TextView toText = (TextView) ChildViews.find(R.id.to_text, view);
                                                    if (toText != null) {
                                                        ConversationItemBinding binding = new ConversationItemBinding(
                                                                (LinearLayout) view, copyButton, deleteButton, speakButton,
                                                                divider, fromCountryIcon, fromLangName, fromText,
                                                                toCountryIcon, toLangName, toText, 1);
                                                        // Right rows use the three-argument constructor,
                                                        // unlike the left case.
                                                        return new ChatViewHolder(binding, listener, 0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case TYPE_AD: {
                // For ad rows, child lookup is left to NativeAdBinding.bindNativeAd instead of
                // being done inline as for message rows.
                NativeAdBinding binding = NativeAdBinding.bindNativeAd(
                        inflater.inflate(R.layout.view_ad_native_medium, parent, false)
                );
                // Ad holders get the ad host in place of the view model.
                return new ChatViewHolder(binding, adsManager);
            }
            case TYPE_UNDEFINED: {
                // A bare View built from context rather than inflated; it stays blank because
                // EmptyChatViewHolder binds nothing into it.
                return new EmptyChatViewHolder(new View(context));
            }
            default: {
                // Only a code outside the four constants reaches this branch.
                throw new IllegalArgumentException("Undefined chat item type");
            }
        }
    }
}
