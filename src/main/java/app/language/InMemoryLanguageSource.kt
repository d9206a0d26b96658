/*
 * Builds a map from each fixed language code to a Language named by that code's display name in
 * the device's default locale, with the first letter capitalised, and exposes it as a state flow.
 */
package app.language

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The languages the translator offers, held in memory; names are the device language's names for
 * them.
 */
class InMemoryLanguageSource : LanguageSource {

    /**
     * Names are fixed when the instance is built: with an English default locale, code "de" gives
     * "German".
     */
    override val languageMap = MutableStateFlow(CODES.associateWith { code ->
        Language(code, Locale.forLanguageTag(code).getDisplayName(Locale.getDefault())
            .replaceFirstChar { it.titlecase(Locale.getDefault()) })
    })

    companion object {
        // The order of this list is the key order of the map.
        val CODES = listOf(
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca", "ceb", "zh-CN",
            "zh-TW", "co", "hr", "cs", "da", "nl", "en", "eo", "et", "fi", "fr", "fy", "gl", "ka",
            "de", "el", "gu", "ht", "ha", "haw", "iw", "hi", "hmn", "hu", "is", "ig", "id", "ga",
            "it", "ja", "jw", "kn", "kk", "km", "rw", "ko", "ku", "ky", "lo", "la", "lv", "lt", "lb",
            "mk", "mg", "ms", "ml", "mt", "mi", "mr", "mn", "my", "ne", "no", "ny", "or", "ps", "fa",
            "pl", "pt", "pa", "ro", "ru", "sm", "gd", "sr", "st", "sn", "sd", "si", "sk", "sl", "so",
            "es", "su", "sw", "sv", "tl", "tg", "ta", "tt", "te", "th", "tr", "tk", "uk", "ur", "ug",
            "uz", "vi", "cy", "xh", "yi", "yo", "zu"
        )
    }
}
