package app.translate2;

/** Thrown for a blank text: there is nothing to translate. */
public final class NoTextException extends Exception {
}
