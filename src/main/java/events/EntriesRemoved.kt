package events

/** Tells the history screen that stored entries were removed. */
class EntriesRemoved
