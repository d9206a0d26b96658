package keys;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

/** Koin's index key of a definition, as the app's expanded Koin DSL calls it. */
public final class DefinitionKeys {
    private DefinitionKeys() {
    }

    public static String indexKey(KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(type, qualifier, scopeQualifier);
    }
}
