package app.translate2;

import app.ui.bindings.ModuleLambda;

import network.ConnectionSpecBuilder;

public abstract class ModuleHolder {
    public static final ConnectionSpecBuilder builder;

    static {
        ModuleLambda serializers = ModuleLambda.ModuleSerializers;
        ConnectionSpecBuilder spec = new ConnectionSpecBuilder(false);
        serializers.invoke(spec);
        builder = spec;
    }
}
