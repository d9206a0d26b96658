package app.network;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

/** The Koin module of the translation service and translator, set up by its ModuleLambda variant. */
public abstract class TranslationModule {
    public static final Module module;

    static {
        ModuleLambda configure = ModuleLambda.TRANSLATE_SERVICE_MODULE;
        Module builder = new Module(false);
        configure.invoke(builder);
        module = builder;
    }
}
