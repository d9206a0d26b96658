package app.translation;

import app.monetization.FrequencyRule;

/**
 * How often an interstitial comes before one of the translator's actions.
 */
public final class ShareAdFrequency extends FrequencyRule {
    public ShareAdFrequency() {
        super(2);
    }
}
