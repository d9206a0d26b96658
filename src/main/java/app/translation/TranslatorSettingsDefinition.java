/*
 * Subclass that passes 2 to its superclass constructor and adds nothing more.
 */
package app.translation;

public final class TranslatorSettingsDefinition extends ha.j_2 {
    public TranslatorSettingsDefinition() {
        super(2);
    }
}
