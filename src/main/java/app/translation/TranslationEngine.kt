package app.translation

import app.language.Language

/** Translates a text between two languages; realSource: detect the source language from the text. */
interface TranslationEngine {
    suspend fun translate(text: String, from: Language, to: Language, realSource: Boolean): Translation
}
