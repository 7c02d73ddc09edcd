/*
 * Reports a result for a set of permissions when run: it builds an int array as long as the
 * permissions array, every entry 0, and passes both arrays to onResult once.
 */
package com.ss.android.ugc.aweme.permission;

import app.feed.PermissionResultListener;

import java.util.Arrays;

public final class PermissionRequestRunnable implements Runnable {
    public final PermissionResultListener listener;
    public final String[] permissions;

    public PermissionRequestRunnable(PermissionResultListener permissionResultListener, String[] strArr) {
        this.listener = permissionResultListener;
        this.permissions = strArr;
    }

    @Override
    public final void run() {
        PermissionResultListener permissionResultListener = this.listener;
        String[] strArr = this.permissions;
        // With a null listener nothing happens, and the permissions array is never read.
        if (permissionResultListener != null) {
            int[] iArr = new int[strArr.length];
            Arrays.fill(iArr, 0);
            permissionResultListener.onResult(strArr, iArr);
        }
    }
}
