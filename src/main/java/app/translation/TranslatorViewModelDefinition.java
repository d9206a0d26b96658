/*
 * Subclass that passes 2 to its superclass constructor and adds nothing more.
 */
package app.translation;

public final class TranslatorViewModelDefinition extends ha.j_2 {
    public TranslatorViewModelDefinition() {
        super(2);
    }
}
