/*
 * Holds the outcome of one permission request: the permission name, whether it was granted,
 * whether it may be retried, and a request code.
 */
package app.feed;

public final class PermissionGrantResult {
    public final String permission;
    public final boolean granted;
    public final boolean retryable;
    public final int requestCode;

    /**
     * The short form sets retryable to true and requestCode to -1.
     */
    public PermissionGrantResult(String permission, boolean isGranted) {
        this(permission, isGranted, true, -1);
    }

    public PermissionGrantResult(String permission, boolean isGranted, boolean retryable, int requestCode) {
        this.permission = permission;
        this.granted = isGranted;
        this.retryable = retryable;
        this.requestCode = requestCode;
    }
}
