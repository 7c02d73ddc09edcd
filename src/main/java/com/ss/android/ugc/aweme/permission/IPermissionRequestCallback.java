package com.ss.android.ugc.aweme.permission;


/**
 * Hears the answer to a permission request.
 */
public interface IPermissionRequestCallback {
    void onPermissionsGrant(String[] strArr);
}
