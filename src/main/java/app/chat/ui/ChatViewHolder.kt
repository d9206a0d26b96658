/*
 * Holds one row of the chat list and fills it in bind. The constructor used fixes viewType, and
 * bind uses it to choose how to cast binding and listener and what to show. Message rows copy the
 * source and target language name, flag and text from the item's translation, then attach new
 * click listeners to the copy, share and delete buttons. The ad row wires its asset views into the
 * ad view and asks the ad host for a native ad to show.
 */
package app.chat.ui

import android.view.View
import app.chat.coroutines.ChatViewModel
import app.monetization.AdHost
import app.ui.binding.ConversationItemBinding
import app.ui.binding.NativeAdBinding
import app.icons.setCountryIcon
import chat.ChatItem
import chat.LeftMessageItem
import chat.RightMessageItem
import com.google.android.gms.ads.nativead.NativeAd

/**
 * ViewHolder для списку чату: рекламний блок (0), перший (1) та другий (2) елементи розмови.
 */
class ChatViewHolder : BaseChatViewHolder {
    val viewType: Int
    val binding: androidx.viewbinding.ViewBinding
    /**
     * Exposed to Java as a plain field. It holds a ChatViewModel for message rows and an AdHost
     * for the ad row, so readers must cast it according to viewType.
     */
    @JvmField
    val listener: Any

    constructor(binding: ConversationItemBinding, listener: ChatViewModel) : super(binding.root) {
        viewType = 1
        this.binding = binding
        this.listener = listener
    }

    /**
     * The extra Int only selects this overload to get viewType 2; its value is not kept.
     */
    constructor(binding: ConversationItemBinding, listener: ChatViewModel, marker: Int) : super(binding.root) {
        viewType = 2
        this.binding = binding
        this.listener = listener
    }

    constructor(binding: NativeAdBinding, adsManager: AdHost) : super(binding.root) {
        viewType = 0
        this.binding = binding
        // The ad host is kept as listener, and bind casts it to AdHost.
        this.listener = adsManager
    }

    /**
     * The event must match viewType, otherwise the cast throws: LeftMessageItem for 1,
     * RightMessageItem for any other non-ad type. The ad type ignores the event.
     */
    override fun bind(event: ChatItem?) {
        when (viewType) {
            // The asset views are registered on the ad view before the request, so a returned ad
            // can be tied to them.
            0 -> with(binding as NativeAdBinding) {
                adView.iconView = icon
                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = actionButton
                adView.mediaView = mediaView
                (listener as AdHost).requestNativeAd { nativeAd: NativeAd? ->
                    if (nativeAd != null) {
                        adView.setNativeAd(nativeAd)
                        nativeAd.icon?.drawable?.let { icon.setImageDrawable(it) }
                        nativeAd.headline?.let { headline.text = it }
                        nativeAd.body?.let { body.text = it }
                        nativeAd.callToAction?.let { actionButton.text = it }
                        adBadge.visibility = if (nativeAd.store == "Google Play") View.VISIBLE else View.GONE
                    }
                }
            }
            1 -> {
                val item = event as LeftMessageItem
                with(binding as ConversationItemBinding) {
                    val translation = item.message.translation
                    sourceText.text = translation.from.lang.name
                    sourceFlag.setCountryIcon(translation.from.lang)
                    sourceLabel.text = translation.from.text
                    targetText.text = translation.to.lang.name
                    targetFlag.setCountryIcon(translation.to.lang)
                    targetLabel.text = translation.to.text
                    // Listeners are created on every bind so that a recycled holder acts on the
                    // item it now shows. The values 0, 1 and 2 only tell the listener which of the
                    // three buttons was pressed.
                    copyButton.setOnClickListener(LeftMessageActionListener(this@ChatViewHolder, event, 0))
                    shareButton.setOnClickListener(LeftMessageActionListener(this@ChatViewHolder, event, 1))
                    deleteButton.setOnClickListener(LeftMessageActionListener(this@ChatViewHolder, event, 2))
                }
            }
            else -> {
                // Covers viewType 2, the only other value a constructor sets.
                val item = event as RightMessageItem
                with(binding as ConversationItemBinding) {
                    val translation = item.message.translation
                    sourceText.text = translation.from.lang.name
                    sourceFlag.setCountryIcon(translation.from.lang)
                    sourceLabel.text = translation.from.text
                    targetText.text = translation.to.lang.name
                    targetFlag.setCountryIcon(translation.to.lang)
                    targetLabel.text = translation.to.text
                    copyButton.setOnClickListener(RightMessageActionListener(this@ChatViewHolder, event, 0))
                    shareButton.setOnClickListener(RightMessageActionListener(this@ChatViewHolder, event, 1))
                    deleteButton.setOnClickListener(RightMessageActionListener(this@ChatViewHolder, event, 2))
                }
            }
        }
    }
}
