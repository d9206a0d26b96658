package app.stats;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

/** The Koin module of billing, ads and the app services, set up by its ModuleLambda variant. */
public abstract class ServicesModule {
    public static final Module module;

    static {
        ModuleLambda configure = ModuleLambda.SERVICES_MODULE;
        Module builder = new Module(false);
        configure.invoke(builder);
        module = builder;
    }
}
