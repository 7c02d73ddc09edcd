/*
 * Request strategy that posts a PermissionRequestRunnable with the listener and permission names
 * to a main-looper Handler, then returns false at once without using the activity.
 */
package app.feed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.permission.PermissionRequestRunnable;

public final class PermissionRequestHandler implements PermissionRequestStrategy {
    public Handler handler;

    public PermissionRequestHandler() {
        Looper mainLooper = Looper.getMainLooper();

        this.handler = new Handler(mainLooper);
    }

    @Override
    public final boolean request(Activity activity, String[] strArr, PermissionResultListener resultListener) {
        this.handler.post(new PermissionRequestRunnable(resultListener, strArr));
        return false;
    }
}
