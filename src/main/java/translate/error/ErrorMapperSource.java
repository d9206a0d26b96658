/*
 * Turns an exception thrown during translation into a TranslatorError.
 */
package translate.error;

public interface ErrorMapperSource {
    TranslatorError toTranslatorError(Exception ex);
}
