package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import Y.ACallableS0S1000000_1;

/**
 * The signed-in user as chat sees it, and whether chat is switched off for each user:
 * pendingKeys caches the answer by uid, refreshUserInfo asks the server again (task 10 of
 * ACallableS0S1000000_1), which stores the answer and tells the listeners, or on failure posts
 * message 1 to retry after 5 s.
 */
public final class LoginStateManager {
    public static final Map<String, Boolean> pendingKeys = new ConcurrentHashMap<>();
    public static final List<LoginEventResultCallback> listeners = new ArrayList<>();
    public static int retryCount;
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                refreshUserInfo();
            }
        }
    };

    private LoginStateManager() {
    }

    /** The uid of the signed-in user, or null. */
    public static String getCurrentUid() {
        return LoginUtils.getCurrentUid();
    }

    public static String currentUserId() {
        return getCurrentUid();
    }

    public static boolean isLoggedIn() {
        return LoginChecker.isLoggedIn();
    }

    /** Fetches the chat switch of the current user in the background; nothing without a user. */
    public static void refreshUserInfo() {
        String uid = getCurrentUid();
        if (uid != null && !uid.isEmpty()) {
            TaskExecutor.call(new ACallableS0S1000000_1(uid, 10));
        }
    }

    /** Hands each listener the uid and its chat-off flag. */
    public static void dispatchListeners(String uid, Boolean chatFuncOff) {
        List<LoginEventResultCallback> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (LoginEventResultCallback listener : copy) {
            listener.onResult(uid, Boolean.TRUE.equals(chatFuncOff));
        }
    }
}
