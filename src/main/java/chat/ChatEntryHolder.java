/*
 * Holds a single ChatEntry in a final field set by the constructor.
 */
package chat;

public final class ChatEntryHolder {
    public final ChatEntry entry;

    public ChatEntryHolder(ChatEntry chatEntry) {
        this.entry = chatEntry;
    }
}
