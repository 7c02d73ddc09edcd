/*
 * On ready, calls JsBridge.instance.invokeEvent with "host" and a null value when that instance is
 * non-null; the emptiness check on the literal always passes.
 */
package app.feed;

import android.text.TextUtils;

public final class HostClearer implements ReadyCallback {

    public static final HostClearer instance = new HostClearer();

    @Override
    public final void onReady() {
        if (!TextUtils.isEmpty("host") && JsBridge.instance != null) {
            JsBridge.instance.invokeEvent("host", null);
        }
    }
}
