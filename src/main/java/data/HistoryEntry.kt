package data

import app.translation.Translation

/** One row of the history screen: the stored translation and its row id. */
data class HistoryEntry(@JvmField val id: Int, @JvmField val translation: Translation)
