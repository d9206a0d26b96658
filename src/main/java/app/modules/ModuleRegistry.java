package app.modules;

import app.languages.LanguageModule;
import app.network.NetworkActivityMonitor;
import app.stats.DomainConnectionStats;
import app.ui.bindings.ModuleLambda;
import chat.ChatDefaults;
import app.translate2.InstrumentationControl;

public abstract class ModuleRegistry {
    public static final w9.a_2[] MODULES;

    static {
        ModuleLambda moduleLambda = ModuleLambda.ModuleNetwork;
        w9.a_2 module = new w9.a_2(false);
        moduleLambda.invoke(module);
        // The network module is configured by ModuleLambda.ModuleNetwork before it goes into the
        // array, so it sits first, already set up.
        MODULES = new w9.a_2[]{module, LanguageModule.module, NetworkActivityMonitor.module, DomainConnectionStats.module, InstrumentationControl.module, ChatDefaults.module};
    }
}
