package app.translation

import app.history.HistoryRecorder
import app.language.Language
import app.language.LanguageSource
import app.translate.Translator
import app.translation.NoTextException
import app.translation.Translation
import app.translation.TranslationEngine
import app.translation.TranslationException
import app.translation.TranslationResult

/**
 * Translates through the web service. With realSource the service detects the source language,
 * which must be in the catalogue, and the translation is recorded in the history.
 */
class TranslationRepository(
    private val translator: Translator,
    private val historyRecorder: HistoryRecorder,
    private val languages: LanguageSource
) : TranslationEngine {

    override suspend fun translate(text: String, from: Language, to: Language, realSource: Boolean): Translation {
        if (text.isBlank()) throw NoTextException()
        val translation = if (realSource) {
            val result = translator.translateAuto(text, to.code)
            val source = languages.languageMap.value[result.source] ?: throw TranslationException()
            Translation(TranslationResult(source, text), TranslationResult(to, result.text))
        } else {
            Translation(TranslationResult(from, text), TranslationResult(to, translator.translate(text, from.code, to.code)))
        }
        if (realSource) historyRecorder.record(translation)
        return translation
    }
}
