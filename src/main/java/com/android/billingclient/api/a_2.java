package com.android.billingclient.api;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's merged Koin helpers (not Play Billing), as its expanded Koin DSL calls them. Koin
 * publishes the module members used here for its inline DSL only; Java reaches them directly.
 */
public final class a_2 {
    private a_2() {
    }

    // single { }: a single-instance factory for the definition, indexed under its primary type
    public static SingleInstanceFactory<?> q(BeanDefinition<?> definition, Module module) {
        SingleInstanceFactory<?> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    // get() inside a definition: checks the lambda's receiver and parameters, then resolves type
    public static Object i(Scope scope, String scopeName, ParametersHolder params, String paramsName,
                           Class<?> type, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(params, paramsName);
        return scope.get(JvmClassMappingKt.getKotlinClass(type), qualifier, parameters);
    }

    public static java.util.Set<SingleInstanceFactory<?>> eagerInstances(Module module) {
        return module.getEagerInstances();
    }

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    public static void saveMapping(Module module, String key, org.koin.core.instance.InstanceFactory<?> factory) {
        module.saveMapping(key, factory);
    }

    public static void index(Module module, org.koin.core.instance.InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }
}
