package app.language

import kotlinx.coroutines.flow.StateFlow

/**
 * The catalogue the screens list and search.
 */
class LanguageSourceImpl(source: InMemoryLanguageSource) : LanguageSource {

    override val languageMap: StateFlow<Map<String, Language>> = source.languageMap

    /** Languages whose name contains [query], ignoring case, in name order. */
    fun findLanguages(query: String): List<Language> =
        languageMap.value.values.filter { it.name.contains(query, ignoreCase = true) }.sortedBy { it.name }
}
