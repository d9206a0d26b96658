package history

/** One row of the HistoryEntity table: a translation, newest rows having the highest id. */
data class TranslationHistoryEntity(
    @JvmField val id: Int,
    @JvmField val fromLang: String,
    @JvmField val fromText: String,
    @JvmField val toLang: String,
    @JvmField val toText: String
)
