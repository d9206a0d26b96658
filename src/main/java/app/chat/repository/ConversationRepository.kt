package app.chat.repository

import app.chat.ChatLanguages
import app.preferences.AppPreferences
import chat.ChatMessageDao

/** Registered in the Koin graph (DefinitionFactory); no screen reads a member of it. */
class ConversationRepository(dao: ChatMessageDao, languages: ChatLanguages, preferences: AppPreferences)
