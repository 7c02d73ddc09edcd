package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Checks permission names against what a context already holds. */
public final class PermissionFilter {
    private PermissionFilter() {
    }

    /** One result a name: GRANTED when the context holds it, otherwise not permitted. */
    public static List<PermissionResult> filter(Context context, List<String> permissions) {
        List<PermissionResult> results = new ArrayList<>(permissions.size());
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
            results.add(new PermissionResult(name, granted ? GrantStatus.GRANTED : GrantStatus.THIS_OPERATION_NOT_PERMITTED));
        }
        return results;
    }
}
