/*
 * Builds one Koin Module at class load by running the history module lambda over a new Module.
 */
package app.history;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

public abstract class ModuleHolder {
    public static final Module builder;

    static {
        ModuleLambda serializers = ModuleLambda.HISTORY_MODULE;
        Module spec = new Module(false);
        // The lambda fills the module before builder publishes it.
        serializers.invoke(spec);
        builder = spec;
    }
}
