/*
 * Subclass that passes 3 to its superclass constructor and adds nothing more.
 */
package app.translation;

public final class TextOutputBindingInflater extends ha.j_2 {
    public TextOutputBindingInflater() {
        super(3);
    }
}
