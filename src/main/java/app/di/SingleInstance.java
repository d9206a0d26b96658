// Copy of Koin's instance factories; no job reaches it, so the build leaves it out (app/pom.xml).
package app.di;

import androidx.appcompat.app.y0_2;

import kotlin.jvm.internal.Intrinsics;

import definition.InstanceDefinition;

import app.settings.StoreFactory;

public final class SingleInstance extends BeanInstance {
    public Object instance;

    public SingleInstance(InstanceDefinition instanceDefinition) {
        super(instanceDefinition);
    }

    @Override
    public final Object getInstance(y0_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the stored instance when the field is set; while it is still null, the value
        // comes from BeanInstance.getInstance instead.
        Object obj = this.instance;
        if (obj == null) {
            obj = super.getInstance(context);
        } else if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    @Override
    public final Object createInstance(y0_2 context) {
        // The StoreFactory, built with 7, this holder and the context, runs while this object's
        // monitor is held, so concurrent callers run it one at a time.
        StoreFactory factory = new StoreFactory(7, this, context);
        synchronized (this) {
            factory.invoke();
        }
        // The result is read from the instance field after the lock is released; if the factory
        // left it null, an IllegalStateException is thrown.
        Object obj = this.instance;
        if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }
}
