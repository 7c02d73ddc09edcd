// Stand-in for the outside JS bridge (xbridge registry): the background task that prepares a
// bridge method class for the registry cache, so that its reflection data is loaded before the
// first call. The registry passed in is the app's.
package com.bytedance.sdk.xbridge.registry.core;

public class a implements Runnable {
    public final Object registry;
    public final Class<?> methodClass;

    public a(Object registry, Class<?> methodClass) {
        this.registry = registry;
        this.methodClass = methodClass;
    }

    @Override
    public void run() {
        methodClass.getDeclaredMethods();
        methodClass.getDeclaredClasses();
        Class<?> superclass = methodClass.getSuperclass();
        if (superclass != null) {
            superclass.getDeclaredClasses();
        }
    }
}
