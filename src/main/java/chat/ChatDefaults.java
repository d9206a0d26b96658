package chat;

public abstract class ChatDefaults {
    public static final w9.a_2 defaults;

    static {
        d2.a_2 configure = d2.a_2.F;
        w9.a_2 builder = new w9.a_2(false);
        configure.invoke(builder);
        defaults = builder;
    }
}
