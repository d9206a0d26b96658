/*
 * Builds the chat Koin module once, at class initialization, by letting CHAT_MODULE fill a fresh
 * Module.
 */
package chat;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

public abstract class ChatModule {
    public static final Module module;

    static {
        ModuleLambda configure = ModuleLambda.CHAT_MODULE;
        Module builder = new Module(false);
        configure.invoke(builder);
        module = builder;
    }
}
