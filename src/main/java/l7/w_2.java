package l7;

/** Stands for kotlin.Unit as the compiled code reads it. */
public final class w_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private w_2() {
    }
}
