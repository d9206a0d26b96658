package app.chat.coroutines;

import app.monetization.FrequencyRule;

/**
 * Frequency rule that ChatClickListener passes for kind 0. It is built with 2, like
 * ChatWarningState.
 */
public final class ChatErrorState extends FrequencyRule {
    public ChatErrorState() {
        super(2);
    }
}
