package app.ui.bindings;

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
 * The Koin calls that the app's module definitions make in place of Koin's inline DSL. Koin
 * publishes the module members used here for that DSL only; Java reaches them directly.
 */
public final class KoinModuleCalls {
    private KoinModuleCalls() {
    }

    // single { }: a single-instance factory for the definition, indexed under its primary type
    public static SingleInstanceFactory<?> single(BeanDefinition<?> definition, Module module) {
        SingleInstanceFactory<?> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    // get() inside a definition: checks the lambda's receiver and parameters, then resolves type
    public static Object get(Scope scope, String scopeName, ParametersHolder params, String paramsName,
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
