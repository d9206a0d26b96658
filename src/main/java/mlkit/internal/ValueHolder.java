// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

/**
 * Holds one reference that is set at construction and never reassigned.
 */
public final class ValueHolder {
    public final s5.c_2 value;

    public ValueHolder(s5.c_2 value) {
        this.value = value;
    }
}
