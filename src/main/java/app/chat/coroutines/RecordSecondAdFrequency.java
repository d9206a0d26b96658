package app.chat.coroutines;

import app.monetization.FrequencyRule;

/**
 * Frequency rule that RecordButtonClickListener passes for any kind other than 0. It is built with 2.
 */
public final class RecordSecondAdFrequency extends FrequencyRule {
    public RecordSecondAdFrequency() {
        super(2);
    }
}
