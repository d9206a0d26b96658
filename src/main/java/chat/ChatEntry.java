package chat;

/**
 * The entry that ChatEntryHolder keeps; nothing reads a member of it.
 */
public final class ChatEntry {
}
