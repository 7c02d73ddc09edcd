package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the third-party login managers: a subclass starts and cancels the login on a platform,
 * and a failure reaches every registered callback.
 */
public abstract class LoginManagerBase {
    public final CopyOnWriteArrayList<PlatformLoginResultListener> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(PlatformLoginResultListener callback) {
        callbacks.add(callback);
    }

    /**
     * Starts the login on platformId. accessToken is what the platform flow starts from; "" when
     * there is none.
     */
    public abstract void login(String platformId, String accessToken);

    public abstract void cancelLogin(String platformId);

    public void onLoginFailed(String platformId, PlatformLoginException error) {
        for (PlatformLoginResultListener callback : callbacks) {
            callback.onError(platformId, error);
        }
    }
}
