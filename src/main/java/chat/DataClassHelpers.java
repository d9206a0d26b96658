package chat;

/**
 * Helpers of the chat data classes: the null check of the member enum, held as an int, and one
 * step of a data class hashCode.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    // An unboxed enum value of 0 stands for null.
    public static void checkMemberNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int addHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
