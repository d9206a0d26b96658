package app.records

/**
 * A row that ChatDiffCallback(1) tells apart by id and compares by value.
 */
data class RecordItem(val id: Int, val value: String)
