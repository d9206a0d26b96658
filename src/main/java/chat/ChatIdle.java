package chat;

public final class ChatIdle extends ChatEvent {
    /**
     * Carries no state, so this one shared instance serves every use.
     */
    public static final ChatIdle INSTANCE = new ChatIdle();
}
