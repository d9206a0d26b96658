package app.di;

import app.ui.bindings.ModuleLambda;

import w9.a_2;

public abstract class PresetSpecs {

    public static final a_2 modernTls;

    public static final a_2 compatibleTls;

    public static final a_2 restrictedTls;

    // Each value is created with false and then set up by its lambda.
    static {
        // Each lambda finishes before its field is assigned, and class initialization publishes
        // all three fields together.
        ModuleLambda core = ModuleLambda.CORE;
        a_2 modern = new a_2(false);
        core.invoke(modern);
        modernTls = modern;
        ModuleLambda serial = ModuleLambda.SERIAL;
        a_2 compatible = new a_2(false);
        serial.invoke(compatible);
        compatibleTls = compatible;
        ModuleLambda repositories = ModuleLambda.REPOSITORIES;
        a_2 restricted = new a_2(false);
        repositories.invoke(restricted);
        restrictedTls = restricted;
    }

}
