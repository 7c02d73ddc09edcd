package common;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands sign-in results to the listeners waiting for them. Listeners are kept per key of
 * (provider id, request code); a result for a provider goes to every listener under that provider.
 * Lock on listeners to change it.
 */
public final class AuthResultBus {
    private static final AuthResultBus INSTANCE = new AuthResultBus();

    public final Map<ListenerKey<String, Integer>, List<AuthResultListener>> listeners = new HashMap<>();

    public static AuthResultBus getInstance() {
        return INSTANCE;
    }

    public void dispatch(String providerId, AuthResult result) {
        List<AuthResultListener> targets = new ArrayList<>();
        synchronized (listeners) {
            for (Map.Entry<ListenerKey<String, Integer>, List<AuthResultListener>> entry : listeners.entrySet()) {
                if (java.util.Objects.equals(entry.getKey().first, providerId) && entry.getValue() != null) {
                    targets.addAll(entry.getValue());
                }
            }
        }
        // Called outside the lock, so a listener may unregister itself.
        for (AuthResultListener listener : targets) {
            listener.onAuthResult(result);
        }
    }
}
