package app.translation;

/** Thrown for a blank text: there is nothing to translate. */
public final class NoTextException extends Exception {
}
