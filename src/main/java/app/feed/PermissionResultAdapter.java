/*
 * Turns a list of granted names into a verdict for the permissions held at construction. Held
 * names missing from the granted list are collected and sent to onDenied; if none are missing,
 * onGranted runs. A null listener receives nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.permission.IPermissionRequestCallback;

import java.util.ArrayList;

public final class PermissionResultAdapter implements IPermissionRequestCallback {
    public PermissionCallback listener;
    public String[] permissions;

    public PermissionResultAdapter(String[] permissionsList, PermissionCallback callback) {
        this.permissions = permissionsList;
        this.listener = callback;
    }

    @Override
    public final void onPermissionsGrant(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : this.permissions) {
            // A null granted array counts as granting everything, so it leads to onGranted.
            if (!(strArr == null || ArrayUtils.contains(strArr, str))) {
                arrayList.add(str);
            }
        }
        if (!arrayList.isEmpty()) {
            PermissionCallback passFragmentPermissionCallback = this.listener;
            if (passFragmentPermissionCallback != null) {
                passFragmentPermissionCallback.onDenied((String[]) arrayList.toArray(new String[0]));
                return;
            }
            return;
        }
        PermissionCallback passFragmentPermissionCallback2 = this.listener;
        if (passFragmentPermissionCallback2 != null) {
            passFragmentPermissionCallback2.onGranted();
        }
    }
}
