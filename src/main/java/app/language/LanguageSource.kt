package app.language

import kotlinx.coroutines.flow.StateFlow

/**
 * The language catalogue, keyed by language code.
 */
interface LanguageSource {
    val languageMap: StateFlow<Map<String, Language>>
}
