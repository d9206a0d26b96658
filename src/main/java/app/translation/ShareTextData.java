/*
 * Immutable holder for the text of one share event; null text is rejected at construction.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTextData {
    public final String text;

    public ShareTextData(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}
