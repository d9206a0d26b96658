package chat;

/**
 * One row of the chat list: ChatFirst, ChatSecond or the ad row ChatIdle.
 */
public abstract class ChatEvent {
}
