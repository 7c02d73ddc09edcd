package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason;

import org.json.JSONException;

/**
 * The legacy bridge methods of one container: those registered under a namespace prefix are kept
 * in that namespace's executor, the others in the default executor. As a fallback of the bridge
 * runtime it runs a call of a method it holds, and reports NOT_FOUND for any other.
 */
public class LegacyRegistry implements BridgeFallback {
    public final Executor defaultExecutor = new Executor();
    public final Map<String, Executor> scopedExecutors = new LinkedHashMap<>();
    public WeakReference<HybridContainer> referenceHolder;

    public void bind(Context context) {
    }

    /** Registers the method under its prefix's executor, or the default one when it has none. */
    public void dispatch(BridgeRegistration registration) throws JSONException {
        Executor executor = defaultExecutor;
        String prefix = registration.prefix;
        if (prefix != null && prefix.length() != 0) {
            executor = scopedExecutors.get(prefix);
            if (executor == null) {
                executor = new Executor();
                scopedExecutors.put(prefix, executor);
            }
        }
        executor.methods.put(registration.name, registration);
    }

    /** The registration a request names: its namespace's method first, else the default one. */
    public BridgeRegistration find(BridgeRequest request) {
        Executor scoped = scopedExecutors.get(request.namespace);
        if (scoped != null && scoped.methods.containsKey(request.methodName)) {
            return scoped.methods.get(request.methodName);
        }
        return defaultExecutor.methods.get(request.methodName);
    }

    @Override
    public void handle(BridgeRequest request, FailureCallback callback) {
        BridgeRegistration registration = find(request);
        if (registration == null || registration.callback == null || !(request.params instanceof MapReader)) {
            callback.onFailure(BridgeFailReason.NOT_FOUND);
            return;
        }
        registration.callback.handle((MapReader) request.params, callback::onResult);
    }

    /** The methods of one namespace, by name. */
    public static class Executor {
        public final Map<String, BridgeRegistration> methods = new LinkedHashMap<>();

        public void release() {
            methods.clear();
        }
    }
}
