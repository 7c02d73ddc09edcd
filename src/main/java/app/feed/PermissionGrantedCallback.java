package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs an action once the requested permission is granted; a denial runs nothing. */
public final class PermissionGrantedCallback implements PermissionCallback {
    public final Function0<Unit> action;

    public PermissionGrantedCallback(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onGranted() {
        action.invoke();
    }

    @Override
    public void onDenied(String[] deniedPermissions) {
    }
}
