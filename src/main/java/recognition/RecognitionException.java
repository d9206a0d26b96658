package recognition;

/** A text recognition failure, with the recognizer's message when it gave one. */
public final class RecognitionException extends Exception {
    public final String message;

    public RecognitionException(String message) {
        super(message);
        this.message = message;
    }
}
