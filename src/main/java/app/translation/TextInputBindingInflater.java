/*
 * Subclass that passes 3 to its superclass constructor and adds nothing more.
 */
package app.translation;

public final class TextInputBindingInflater extends ha.j_2 {
    public TextInputBindingInflater() {
        super(3);
    }
}
