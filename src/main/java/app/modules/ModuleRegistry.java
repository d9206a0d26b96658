package app.modules;

import app.languages.LanguageModule;
import app.network.TranslationModule;
import app.stats.ServicesModule;
import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;
import chat.ChatModule;
import app.history.HistoryModule;

public abstract class ModuleRegistry {
    public static final Module[] MODULES;

    static {
        ModuleLambda declareSingletons = ModuleLambda.SINGLETONS_MODULE;
        Module singletons = new Module(false);
        declareSingletons.invoke(singletons);
        // The singletons module is configured by ModuleLambda.SINGLETONS_MODULE before it goes into the
        // array, so it sits first, already set up.
        MODULES = new Module[]{singletons, LanguageModule.module, TranslationModule.module, ServicesModule.module, HistoryModule.module, ChatModule.module};
    }
}
