/*
 * Provides one shared ad row for the chat list, reached through INSTANCE.
 */
package chat;

public final class ChatAdItem extends ChatItem {
    public static final ChatAdItem INSTANCE = new ChatAdItem();
}
