package app.feed;

import android.app.Activity;

/**
 * One way of asking for permissions; PermissionDispatcher holds a single implementation and
 * returns its boolean unchanged.
 */
public interface PermissionRequestStrategy {
    boolean request(Activity activity, String[] permissions, PermissionResultListener listener);
}
