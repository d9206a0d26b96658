package app.history

import app.language.InMemoryLanguageSource
import app.language.LanguageSource

/** The catalogue the history screen turns stored language codes back into languages with. */
class HistoryLanguages(source: InMemoryLanguageSource) : LanguageSource by source
