/*
 * Checked exception with no fields or constructors of its own.
 */
package app.translation;

public final class TranslationException extends Exception {
}
