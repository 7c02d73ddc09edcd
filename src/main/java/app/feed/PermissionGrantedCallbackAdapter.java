/*
 * Runs a Kotlin no-argument function when permissions are granted; a denial is ignored, so the
 * function never runs and the caller gets no notice.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 callback adapter
 */
public final class PermissionGrantedCallbackAdapter implements PermissionCallback {
    public Function0 callback;

    public PermissionGrantedCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted() {
        callback.invoke();
    }

    @Override
    public final void onDenied(String[] permissions) {
    }
}
