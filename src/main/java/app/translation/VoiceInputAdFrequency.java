package app.translation;

import app.monetization.FrequencyRule;

/**
 * How often an interstitial comes before one of the translator's actions.
 */
public final class VoiceInputAdFrequency extends FrequencyRule {
    public VoiceInputAdFrequency() {
        super(2);
    }
}
