package app.language

/**
 * The chosen source ("from") and target ("to") languages and the recently used ones.
 */
interface LanguageRepository {
    suspend fun getRecentLanguages(): List<Language>
    suspend fun addRecentLanguage(language: Language)
    suspend fun saveFromLanguage(language: Language)
    suspend fun saveToLanguage(language: Language)
    suspend fun getFromLanguage(): Language
    suspend fun getToLanguage(): Language
}
