/*
 * Handles a multi-permission result. onGranted runs alone when every requested name has a 0 code.
 * Otherwise the first permission with a non-zero code is looked up, onDenied runs if the system
 * will show no rationale for it, and onAlways runs in every case that is not fully granted.
 */
package app.feed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionFlowHandler implements PermissionResultListener {
    public Activity activity;
    public Function0 onAlways;
    public Function0 onDenied;
    public Function0 onGranted;

    public PermissionFlowHandler(Function0 onGrantedCallback, Activity activity, Function0 onDeniedCallback, Function0 onAlwaysCallback) {
        this.onGranted = onGrantedCallback;
        this.activity = activity;
        this.onDenied = onDeniedCallback;
        this.onAlways = onAlwaysCallback;
    }

    @Override
    public final void onResult(String[] strArr, int[] iArr) {
        Collection arrayList = new ArrayList();

        for (int i : iArr) {
            if (i == 0) {
                arrayList.add(i);
            }
        }
        // Compares the number of grants with the number of requested names, so a code array
        // shorter than the names counts as not all granted.
        if (strArr.length == ((List) arrayList).size()) {
            this.onGranted.invoke();
            return;
        }

        int length = iArr.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                if (iArr[i2] != 0) {
                    break;
                }
                i2++;
            } else {
                i2 = -1;
                break;
            }
        }
        // When no code is non-zero, index -1 is passed on. If no name comes back, the empty string
        // skips the rationale check and only onAlways runs.
        String str = ArrayUtils.getElement(strArr, i2);
        if (str == null) {
            str = "";
        }
        if (str.length() > 0 && !ActivityPermissionChecker.shouldShowRationale(this.activity, str)) {
            this.onDenied.invoke();
        }
        this.onAlways.invoke();
    }
}
