package app.chat

import app.language.InMemoryLanguageSource
import app.language.LanguageSource

/** The chat screen's view of the language map (registered in the Koin graph). */
class ChatLanguages(source: InMemoryLanguageSource) : LanguageSource by source
