package x7;

/** Stands for kotlin.jvm.functions.Function0; b() is invoke(). */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    default Object b() {
        return invoke();
    }
}
