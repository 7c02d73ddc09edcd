package app.feed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The passport's view of the app's login: whether a user is signed in, the device id it signs in
 * with, and the listeners told of each login status change. One per process.
 */
public final class LoginStateHolder {
    private static volatile LoginStateHolder instance;

    private final List<LoginStatusListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean loggedIn;

    private LoginStateHolder() {
    }

    public static LoginStateHolder get(Context context) {
        if (instance == null) {
            synchronized (LoginStateHolder.class) {
                if (instance == null) {
                    instance = new LoginStateHolder();
                }
            }
        }
        return instance;
    }

    public void addListener(LoginStatusListener listener) {
        listeners.add(listener);
    }

    /** The device id stored once the app log registered the device; empty before that. */
    public String getDeviceId() {
        return AppLogCache.getDeviceId();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Tells every listener, in the order they were added. */
    public void setLoginStatus(LoginEvent event) {
        for (LoginStatusListener listener : listeners) {
            listener.onLoginStatusChanged(event);
        }
    }
}
