package chat;

/**
 * One row of the chat list: LeftMessageItem, RightMessageItem or the ad row ChatAdItem.
 */
public abstract class ChatItem {
}
