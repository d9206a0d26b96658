package app.di;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

public abstract class PresetSpecs {

    public static final Module modernTls;

    public static final Module compatibleTls;

    public static final Module restrictedTls;

    // Each value is created with false and then set up by its lambda.
    static {
        // Each lambda finishes before its field is assigned, and class initialization publishes
        // all three fields together.
        ModuleLambda core = ModuleLambda.CORE;
        Module modern = new Module(false);
        core.invoke(modern);
        modernTls = modern;
        ModuleLambda serial = ModuleLambda.SERIAL;
        Module compatible = new Module(false);
        serial.invoke(compatible);
        compatibleTls = compatible;
        ModuleLambda repositories = ModuleLambda.REPOSITORIES;
        Module restricted = new Module(false);
        repositories.invoke(restricted);
        restrictedTls = restricted;
    }

}
