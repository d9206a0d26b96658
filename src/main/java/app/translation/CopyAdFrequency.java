package app.translation;

import app.monetization.FrequencyRule;

/**
 * How often an interstitial comes before one of the translator's actions.
 */
public final class CopyAdFrequency extends FrequencyRule {
    public CopyAdFrequency() {
        super(2);
    }
}
