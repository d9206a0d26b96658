/*
 * Immutable holder for the text of one copy event; null text is rejected at construction.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class CopyTextData {
    public final String text;

    public CopyTextData(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}
