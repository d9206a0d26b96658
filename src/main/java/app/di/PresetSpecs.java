/*
 * Builds three Koin modules once, when the class is first loaded. Each field gets a new Module
 * filled in by the matching ModuleLambda constant: database, view models and translation
 * repository. Whatever starts Koin can then read the filled modules from these fields.
 */
package app.di;

import app.ui.bindings.ModuleLambda;

import org.koin.core.module.Module;

public abstract class PresetSpecs {

    public static final Module dataModule;

    public static final Module viewModelModule;

    public static final Module repositoryModule;

    // Each value is created with false and then set up by its lambda.
    static {
        ModuleLambda declareDatabase = ModuleLambda.DATABASE_MODULE;
        Module database = new Module(false);
        declareDatabase.invoke(database);
        // The field is assigned only after invoke returns; if a lambda throws, class
        // initialization fails as a whole.
        dataModule = database;
        ModuleLambda declareViewModels = ModuleLambda.VIEW_MODELS_MODULE;
        Module viewModels = new Module(false);
        declareViewModels.invoke(viewModels);
        viewModelModule = viewModels;
        ModuleLambda declareRepository = ModuleLambda.TRANSLATION_REPOSITORY_MODULE;
        Module repository = new Module(false);
        declareRepository.invoke(repository);
        repositoryModule = repository;
    }

}
