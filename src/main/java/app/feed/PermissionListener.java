/*
 * Callback pair: onGranted with no arguments, or onDenied with the denied names.
 */
package app.feed;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermissions);
}
