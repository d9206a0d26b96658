package language

/** One row of the RecentLanguage table. */
data class RecentLanguageEntity(@JvmField val code: String)
