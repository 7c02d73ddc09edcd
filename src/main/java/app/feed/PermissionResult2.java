package app.feed;

public final class PermissionResult2 {
    public final String permission;
    public final boolean granted;
    public final boolean retryable;
    public final int requestCode;

    public PermissionResult2(String permission, boolean isGranted) {
        this(permission, isGranted, true, -1);
    }

    public PermissionResult2(String permission, boolean isGranted, boolean retryable, int requestCode) {
        this.permission = permission;
        this.granted = isGranted;
        this.retryable = retryable;
        this.requestCode = requestCode;
    }
}
