package app.history;

import org.koin.core.module.Module;

/** The Koin module that ModuleHolder builds (history sources), as the registry reads it. */
public abstract class HistoryModule {
    public static final Module module = ModuleHolder.builder;
}
