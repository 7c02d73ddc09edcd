/*
 * Reports which requested permissions were granted. Names whose code at the same index is 0 are
 * gathered in order and passed as an array to onPermissionsGrant.
 */
package app.feed;

import com.ss.android.ugc.aweme.permission.IPermissionRequestCallback;

import java.util.ArrayList;

public final class PermissionListCallback implements PermissionResultListener {
    public IPermissionRequestCallback callback;

    public PermissionListCallback(IPermissionRequestCallback iPermissionRequestCallback) {
        this.callback = iPermissionRequestCallback;
    }

    @Override
    public final void onResult(String[] strArr, int[] iArr) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (String str : strArr) {
            int i2 = i + 1;
            // Names past the end of the code array count as not granted instead of throwing.
            if (i >= 0 && i < iArr.length && iArr[i] == 0) {
                arrayList.add(str);
            }
            i = i2;
        }
        this.callback.onPermissionsGrant((String[]) arrayList.toArray(new String[0]));
    }
}
