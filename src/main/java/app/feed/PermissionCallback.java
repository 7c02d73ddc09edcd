/*
 * Result contract with one method for success and one that receives an array of permission names.
 */
package app.feed;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String[] deniedPermissions);
}
