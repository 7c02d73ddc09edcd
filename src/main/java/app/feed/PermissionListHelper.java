/*
 * Checks or requests a permission array and reports one Boolean per permission, in the array's
 * order; a request delivers its answer through FunctionPermissionCallback to the Kotlin callback.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionListHelper {

    public static List<Boolean> checkPermissionsGranted(Context context, String[] perms) {
        Collection<Boolean> dest = new ArrayList<>(perms.length);
        for(String perm : perms) {
            // 0 is PackageManager.PERMISSION_GRANTED, so two permissions with only the first held
            // yield [true, false].
            boolean granted = ContextCompatUtils.checkSelfPermission(context, perm) == 0;
            dest.add(granted);
        }
        return (List) dest;
    }

    public static void requestPermissionsWithResult(Activity activity, String[] perms,
                                                   Function1<? super List<Boolean>, Unit> callback) {
        PermissionDispatcher.dispatchRequest(activity, perms,
            new FunctionPermissionCallback(callback));
    }
}
