/*
 * Subclass that passes 3 to its superclass constructor and adds nothing more.
 */
package app.translation;

public final class TextTranslatorBindingInflater extends ha.j_2 {
    public TextTranslatorBindingInflater() {
        super(3);
    }
}
