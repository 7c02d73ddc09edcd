/*
 * Loads CreativeToolApi through SafeServiceLoader and can first run a one-shot pending callback.
 * runPendingCallback clears the field before invoking the callback, so each callback runs at most
 * once. A callback that stores a new pending callback leaves it in place for the next run.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolApiHolder {
    public static final ToolApiHolder instance = new ToolApiHolder();

    public static Function0<Unit> pendingCallback;

    public static void runPendingCallback() {
        Function0<Unit> callback = pendingCallback;
        if (callback != null) {
            // The field is cleared before invoke, so a callback that throws is still dropped and
            // is not retried.
            pendingCallback = null;
            callback.invoke();
        }
    }

    public static CreativeToolApi getApi(boolean runPendingFirst) {
        if (runPendingFirst) {
            runPendingCallback();
        }
        return SafeServiceLoader.load(EmptyRegistryHolder.registry, CreativeToolApi.class, false, false);
    }
}
