/*
 * Adapts a no-argument Kotlin function to PermissionCallback. The function runs when the
 * permission is granted, and a denial is ignored.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class FunctionCallbackAdapter implements PermissionCallback {
    public Function0 action;

    public FunctionCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public void onGranted() {
        action.invoke();
    }

    @Override
    public void onDenied(String[] permissions) {
    }
}
