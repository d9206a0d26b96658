package app.chat.ui

import android.view.View
import app.chat.ChatItemListener
import app.monetization.AdHost
import app.monetization.AdManager
import app.ui.binding.ConversationItemBinding
import app.ui.binding.NativeAdBinding
import app.util.setCountryIcon
import chat.ChatItem
import com.google.android.gms.ads.nativead.NativeAd

/**
 * ViewHolder для списку чату: рекламний блок (0), перший (1) та другий (2) елементи розмови.
 */
class ChatViewHolder : BaseChatViewHolder {
    /**
     * Set once by the chosen constructor: 0 for an ad, 1 for a first item, 2 for a second item.
     * bind relies on it for every cast.
     */
    val viewType: Int
    val binding: m2.a_2
    val listener: Any

    constructor(binding: ConversationItemBinding, listener: ChatItemListener) : super(binding.root) {
        viewType = 1
        this.binding = binding
        this.listener = listener
    }

    /**
     * marker is never read. It only selects this overload, which gives viewType 2.
     */
    constructor(binding: ConversationItemBinding, listener: ChatItemListener, marker: Int) : super(binding.root) {
        viewType = 2
        this.binding = binding
        this.listener = listener
    }

    constructor(binding: NativeAdBinding, adsManager: AdManager) : super(binding.root) {
        viewType = 0
        this.binding = binding
        // The AdManager is kept as listener, and bind casts it to AdHost.
        this.listener = adsManager
    }

    /**
     * The event must match viewType, otherwise the cast throws: ChatItem.First for 1,
     * ChatItem.Second for any other non-ad type. The ad type ignores the event.
     */
    override fun bind(event: ChatItem) {
        when (viewType) {
            0 -> with(binding as NativeAdBinding) {
                // Asset views are registered before the ad arrives, so they are in place when
                // setNativeAd runs in the callback.
                adView.iconView = icon
                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = actionButton
                adView.mediaView = media
                (listener as AdHost).loadNativeAd { nativeAd: NativeAd? ->
                    if (nativeAd != null) {
                        // A null ad leaves every view unchanged.
                        adView.setNativeAd(nativeAd)
                        // A missing asset keeps that view's previous content.
                        nativeAd.icon?.drawable?.let { icon.setImageDrawable(it) }
                        nativeAd.headline?.let { headline.text = it }
                        nativeAd.body?.let { body.text = it }
                        nativeAd.callToAction?.let { actionButton.text = it }
                        // Only an exact "Google Play" store shows the badge. A null or any other
                        // value hides it.
                        markGplay.visibility = if (nativeAd.store == "Google Play") View.VISIBLE else View.GONE
                    }
                }
            }
            1 -> {
                val item = event as ChatItem.First
                with(binding as ConversationItemBinding) {
                    val translation = item.message.translation
                    fromLanguage.text = translation.source.language.name
                    setCountryIcon(fromCountryIcon, translation.source.language)
                    fromText.text = translation.source.text
                    toLanguage.text = translation.target.language.name
                    setCountryIcon(toCountryIcon, translation.target.language)
                    toText.text = translation.target.text
                    // All three buttons share the same event and are told apart by index 0..2.
                    mainAction.setOnClickListener(FirstItemClickListener(this@ChatViewHolder, event, 0))
                    secondaryAction.setOnClickListener(FirstItemClickListener(this@ChatViewHolder, event, 1))
                    extraAction.setOnClickListener(FirstItemClickListener(this@ChatViewHolder, event, 2))
                }
            }
            else -> {
                val item = event as ChatItem.Second
                with(binding as ConversationItemBinding) {
                    val translation = item.message.translation
                    fromLanguage.text = translation.source.language.name
                    setCountryIcon(fromCountryIcon, translation.source.language)
                    fromText.text = translation.source.text
                    toLanguage.text = translation.target.language.name
                    setCountryIcon(toCountryIcon, translation.target.language)
                    toText.text = translation.target.text
                    mainAction.setOnClickListener(SecondItemClickListener(this@ChatViewHolder, event, 0))
                    secondaryAction.setOnClickListener(SecondItemClickListener(this@ChatViewHolder, event, 1))
                    extraAction.setOnClickListener(SecondItemClickListener(this@ChatViewHolder, event, 2))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
