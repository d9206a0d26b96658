package app.translation;

/**
 * Holds the text that CopyTextCoroutine puts on the clipboard.
 */
public final class CopyTextData {
    public final String text;

    public CopyTextData(String text) {
        w7.a_2.m(text, "text");
        this.text = text;
    }
}
