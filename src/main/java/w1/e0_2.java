package w1;

/**
 * Helpers R8 merged out of the chat data classes: the null check of the unboxed member enum and one
 * step of a data class hashCode.
 */
public final class e0_2 {
    private e0_2() {
    }

    // An unboxed enum value of 0 stands for null.
    public static void d(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
