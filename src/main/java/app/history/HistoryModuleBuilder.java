package app.history;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

public abstract class HistoryModuleBuilder {
    public static final Module module;

    static {
        ModuleLambda serializers = ModuleLambda.ModuleSerializers;
        Module spec = new Module(false);
        serializers.invoke(spec);
        module = spec;
    }
}
