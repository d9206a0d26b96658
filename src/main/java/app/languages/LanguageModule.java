package app.languages;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

/** The Koin module of the language sources and repository, set up by its ModuleLambda variant. */
public abstract class LanguageModule {
    public static final Module module;

    static {
        ModuleLambda configure = ModuleLambda.LANGUAGES_MODULE;
        Module builder = new Module(false);
        configure.invoke(builder);
        module = builder;
    }
}
