package app.feed;

/**
 * Receives the permission names and the matching grant codes of one request.
 */
public interface PermissionResultListener {
    void onResult(String[] permissions, int[] grantResults);
}
