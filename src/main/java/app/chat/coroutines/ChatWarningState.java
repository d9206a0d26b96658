package app.chat.coroutines;

import app.monetization.FrequencyRule;

/**
 * Frequency rule that ChatClickListener passes for any kind other than 0. It is built with 2.
 */
public final class ChatWarningState extends FrequencyRule {
    public ChatWarningState() {
        super(2);
    }
}
