package app.history

import app.translation.Translation
import history.HistoryDao
import history.TranslationHistoryEntity

/** Adds each translation made on the text screen to the history table. */
class HistoryRecorder(private val historyDao: HistoryDao) {
    suspend fun record(translation: Translation) = historyDao.insert(
        TranslationHistoryEntity(0, translation.from.lang.code, translation.from.text, translation.to.lang.code, translation.to.text)
    )
}
