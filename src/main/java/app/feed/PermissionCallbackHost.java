package app.feed;

import android.content.Context;

/**
 * Where a permission request runs: the context the permissions are checked in and the callback
 * that gets the results.
 */
public class PermissionCallbackHost {
    public Context context;
    public PermissionResultCallback callback;
}
