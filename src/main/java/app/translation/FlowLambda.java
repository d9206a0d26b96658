package app.translation;

import app.monetization.FrequencyRule;

/**
 * How often an interstitial comes before one of the translator's actions.
 */
public final class FlowLambda extends FrequencyRule {
    public FlowLambda() {
        super(2);
    }
}
