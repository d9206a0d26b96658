package app.translation;

/**
 * Holds the text that ShareTextCoroutine sends through the share chooser.
 */
public final class ShareTextData {
    public final String text;

    public ShareTextData(String text) {
        w7.a_2.m(text, "text");
        this.text = text;
    }
}
