/*
 * Receives all permission results of one request in a single varargs call.
 */
package app.feed;

public interface PermissionResultCallback {
    void onResult(PermissionResult... results);
}
