package app.chat.coroutines;

import app.monetization.FrequencyRule;

/**
 * Frequency rule that RecordButtonClickListener passes for kind 0. It is built with 2, like
 * RecordSecondAdFrequency.
 */
public final class RecordFirstAdFrequency extends FrequencyRule {
    public RecordFirstAdFrequency() {
        super(2);
    }
}
