package kotlin.jvm.internal;

/** Stands for kotlin.jvm.internal.Lambda, which the compiled code extends. */
public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
