package app.translation;

import app.monetization.FrequencyRule;

/**
 * How often an interstitial comes before one of the translator's actions.
 */
public final class InputLambda extends FrequencyRule {
    public InputLambda() {
        super(2);
    }
}
