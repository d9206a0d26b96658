package selection

/*
 * Header types of the language list: 1 heads the recently used languages, 2 the full list.
 */

fun hashOf(type: Int): Int = type.hashCode()

/** 0 for the recent header, 1 for the full-list header. */
fun headerIndex(type: Int): Int = type - 1

fun nameOf(type: Int): String = when (type) {
    1 -> "RECENT"
    2 -> "ALL"
    else -> "null"
}
