/*
 * Counter that marks every interval-th call to isDue as due.
 */
package app.monetization;

public abstract class FrequencyRule {
    public int count;
    public final int interval;

    public FrequencyRule(int interval) {
        this.interval = interval;
    }

    // True on every interval-th call.
    public final boolean isDue() {
        // Example: with interval 3, the calls return false, false, true, false. interval must not
        // be 0, or % throws ArithmeticException.
        return ++count % interval == 0;
    }
}
