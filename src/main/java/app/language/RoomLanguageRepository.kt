/*
 * Resolves language codes to Language objects through languageSource's map, keeping recently used
 * codes in recentLanguageDao and the chosen source and target codes in private shared preferences.
 * Saving either side also records it as recent. The target lookup depends on the source lookup
 * when no target was saved.
 */
package app.language

import android.content.Context
import language.RecentLanguageDao
import language.RecentLanguageEntity
import java.util.Locale

class RoomLanguageRepository(
    context: Context,
    private val recentLanguageDao: RecentLanguageDao,
    private val languageSource: LanguageSource
) : LanguageRepository {
    /**
     * Lazy, so preferences open on first read or save.
     */
    private val sharedPrefs by lazy {
        context.getSharedPreferences("preferred_languages", Context.MODE_PRIVATE)
    }

    companion object {
        @JvmField
        val ENGLISH_CODE = Locale.ENGLISH.language

        @JvmField
        val GERMAN_CODE = Locale.GERMANY.language
    }

    override suspend fun getRecentLanguages(): List<Language> {
        // Every stored code must be in the map, or the non-null assertion throws.
        return recentLanguageDao.select().map { entity ->
            languageSource.languageMap.value[entity.code]!!
        }
    }

    override suspend fun addRecentLanguage(language: Language) {
        recentLanguageDao.insert(RecentLanguageEntity(language.code))
        // Keep the list of recent languages short
        if (recentLanguageDao.count() > 3) {
            // A fourth insert makes the count 4, which triggers trim.
            recentLanguageDao.trim()
        }
    }

    override suspend fun saveFromLanguage(language: Language) {
        // Recorded as recent before the "from" code is written; apply saves in the background.
        addRecentLanguage(language)
        sharedPrefs
            .edit()
            .putString("from", language.code)
            .apply()
    }

    override suspend fun saveToLanguage(language: Language) {
        addRecentLanguage(language)
        sharedPrefs
            .edit()
            .putString("to", language.code)
            .apply()
    }

    override suspend fun getFromLanguage(): Language {
        // Falls back to the device language, then to English
        val code = sharedPrefs.getString("from", null)
            ?: Locale.getDefault().language
        return languageSource.languageMap.value[code]
            ?: languageSource.languageMap.value[ENGLISH_CODE]!!
    }

    override suspend fun getToLanguage(): Language {
        // Without a saved target, pick English unless the source already is English
        val code = sharedPrefs.getString("to", null)
            ?: run {
                // For example, with source "en" this gives "de", and with "fr" it gives "en".
                val from = getFromLanguage()
                if (from.code == ENGLISH_CODE) GERMAN_CODE else ENGLISH_CODE
            }
        // There is no fallback here, so a saved code missing from the map throws.
        return languageSource.languageMap.value[code]!!
    }
}
