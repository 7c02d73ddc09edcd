/*
 * Function1 wrapper around register, which stores a permission in PermissionRegistry's map keyed
 * by getName(); a later spec with the same name replaces the earlier one.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRegisterAction extends LambdaBase implements Function1 {
    static {
        new PermissionRegisterAction();
    }

    public PermissionRegisterAction() {
        super(1);
    }

    public static void register(PermissionSpec permission) {
        PermissionRegistry.registry.put(permission.getName(), permission);
    }

    @Override
    public final Object invoke(Object p) {
        register((PermissionSpec) p);
        return Unit.INSTANCE;
    }
}
