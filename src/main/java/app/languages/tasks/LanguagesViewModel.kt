/*
 * Keeps the languages screen's state: the item list and the chosen source and target languages,
 * which are loaded from the repository when the view model is created. Lists are built either from
 * the whole language map, with recent languages first, or from search results, and the given
 * language is marked as selected. Public methods launch their work in the view model scope.
 */
package app.languages.tasks

import koin.KoinViewModel
import app.language.Language
import app.language.LanguageRepository
import app.language.LanguageSource
import app.language.LanguageSourceImpl
import app.coroutines.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LanguagesViewModel(
    internal val languageSource: LanguageSource,
    val languageRepository: LanguageRepository
) : KoinViewModel() {

    @JvmField
    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val sourceLanguageState = MutableStateFlow(Language.DEFAULT)
    @JvmField
    val targetLanguageState = MutableStateFlow(Language.DEFAULT)
    val events = MutableSharedFlow<Any>()

    /**
     * This runs asynchronously, so both languages read as Language.DEFAULT until the repository
     * answers.
     */
    init {
        launchInViewModelScope {
            sourceLanguageState.value = languageRepository.getFromLanguage()
            targetLanguageState.value = languageRepository.getToLanguage()
        }
    }

    internal suspend fun loadItems(query: String, lang: Language) {
        // An empty query shows the full list with its sections; any other query replaces it with
        // flat search results and no headers.
        if (query.isEmpty()) buildItemList(lang)
        else {
            val results = (languageSource as LanguageSourceImpl)
                .findLanguages(query)
                .map { if (it == lang) SelectedItem(it) else LangItem(it) }
            itemsState.value = results
        }
    }

    internal suspend fun buildItemList(lang: Language) {
        // Clearing first means observers see an empty list while the recent languages are fetched.
        itemsState.value = emptyList()
        val recentLanguages = languageRepository.getRecentLanguages()
        val all = languageSource
            .languageMap
            .value
            .values
            .toList()
            .sortedBy { it.name }
        val list = mutableListOf<Any>().apply {
            // HeaderItem(1) and the recent section appear only when there are recent languages,
            // and recent entries are never marked as selected.
            if (recentLanguages.isNotEmpty()) {
                add(HeaderItem(1))
                recentLanguages.forEach { add(LangItem(it)) }
            }
            add(HeaderItem(2))
            // Example: recents [A], languages named C and B, and lang B give HeaderItem(1),
            // LangItem(A), HeaderItem(2), SelectedItem(B), LangItem(C).
            all.forEach { add(it.run { if (this == lang) SelectedItem(it) else LangItem(it) }) }
        }
        itemsState.value = list
    }

    /** The list shown by the languages screen. */
    val languages get() = itemsState

    fun loadSourceSideList() = launchInViewModelScope { buildSourceSideList(this) }

    fun loadTargetSideList() = launchInViewModelScope { buildTargetSideList(this) }

    /** Searches for the source (0) or target (1) side; other targets search nothing. */
    fun search(target: Int, query: String) {
        when (target) {
            0 -> launchInViewModelScope { searchSourceSide(query, this) }
            1 -> launchInViewModelScope { searchTargetSide(query, this) }
        }
    }

    fun selectLanguage(lang: Language) {
        launchInViewModelScope(
            block = { selectTargetLanguage(this, lang) }
        )
    }
}
