package app.monetization

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.CompactAdLayoutBinding
import kotlin.jvm.internal.Lambda

/**
 * NativeAdBinder for CompactAdLayoutBinding.
 */
class NativeAdBinderCompact(
    val fragment: Fragment,
    val binding: CompactAdLayoutBinding,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override operator fun invoke(nativeAd: Any?): Unit {
        // A failed load (null) hides the card that was shown for it.
        val nativeAd = nativeAd as NativeAd? ?: run {
            binding.root.isVisible = false
            return
        }
        if (fragment.view == null) {
            return
        }

        val adView = binding.adView
        adView.setNativeAd(nativeAd)

        // Set icon
        nativeAd.icon?.drawable?.let { binding.icon.setImageDrawable(it) }

        // Set headline
        nativeAd.headline?.let { binding.headline.text = it }

        // Set body
        nativeAd.body?.let { binding.body.text = it }

        // Set call to action button
        nativeAd.callToAction?.let { binding.actionButton.text = it }

        // Show the Google Play mark only for Play Store ads
        binding.markGplay.isVisible = nativeAd.store == "Google Play"
    }
}
