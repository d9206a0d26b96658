package styleable;

import translator.voice.language.translate.speak.R;

/** The app's styleable attribute arrays, read by its custom views. */
public final class Styleables {
    /** Index 0 the stroke colour, index 1 the stroke width in sp. */
    public static final int[] outlineTextView = R.styleable.OutlineTextView;

    private Styleables() {
    }
}
