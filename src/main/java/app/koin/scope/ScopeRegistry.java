// Copy of Koin's scope registry; no job reaches it, so the build leaves it out (app/pom.xml).
package app.koin.scope;

import app.koin.definition.ScopeDefinition;

import app.koin.Koin;

import kotlin.jvm.internal.Intrinsics;

import app.koin.qualifier.Qualifier;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry holding the root scope of a Koin container.
 */
public final class ScopeRegistry {
    public static final Qualifier rootQualifier = new Qualifier();
    public final Koin koin;
    public final HashSet<Qualifier> scopeSet;
    public final ConcurrentHashMap<String, ScopeDefinition> scopeMap;
    public final ScopeDefinition rootScope;

    public ScopeRegistry(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.koin = _koin;
        this.scopeSet = new HashSet<>();
        this.scopeMap = new ConcurrentHashMap<>();
        // Every registry's root scope uses the same static rootQualifier instance.
        this.rootScope = new ScopeDefinition(rootQualifier, _koin);
        // The root scope is added to both the set and the map before the constructor returns, so
        // neither starts empty.
        this.scopeSet.add(rootScope.qualifier);
        ConcurrentHashMap<String, ScopeDefinition> map = this.scopeMap;
        ScopeDefinition root = this.rootScope;
        map.put(root.koin, root);
    }
}
