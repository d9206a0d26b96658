package app.translation;

/**
 * Text and language code that TranslateRequestCoroutine hands to TtsController.speak.
 */
public final class TranslationRequest {
    public final String text;
    public final String langCode;

    public TranslationRequest(String text, String langCode) {
        w7.a_2.m(text, "text");
        w7.a_2.m(langCode, "langCode");
        this.text = text;
        this.langCode = langCode;
    }
}
