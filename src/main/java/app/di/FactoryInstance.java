// Copy of Koin's instance factories; no job reaches it, so the build leaves it out (app/pom.xml).
package app.di;

import androidx.appcompat.app.y0_2;

import definition.InstanceDefinition;

/**
 * Delegates straight to getInstance and keeps no cached value, unlike SingleInstance.
 */
public final class FactoryInstance extends BeanInstance {
    public FactoryInstance(InstanceDefinition instanceDefinition) {
        super(instanceDefinition);
    }

    @Override
    public final Object createInstance(y0_2 context) {
        return getInstance(context);
    }
}
