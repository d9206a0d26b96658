package styleable;

import translator.voice.language.translate.speak.R;

/** The app's styleable attribute arrays, read by its custom views. */
public final class Styleables {
    /** Index 0 the stroke colour, index 1 the stroke width in sp. */
    public static final int[] outlineTextView = R.styleable.OutlineTextView;

    /** Index 0 the icon drawable, index 1 the label (android:icon, android:text). */
    public static final int[] menuItemView = R.styleable.MenuItemView;

    private Styleables() {
    }
}
