/*
 * Immutable pair of text and language code for one speak request; construction fails if either is
 * null.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationRequest {
    public final String text;
    public final String langCode;

    public TranslationRequest(String text, String langCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.text = text;
        this.langCode = langCode;
    }
}
