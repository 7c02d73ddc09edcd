package app.feed;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Answers x.requestPermissions once the system dialog closes: each requested permission gets the
 * same status words x.checkPermissions uses, sent back under "statuses".
 */
public final class PermissionRequestCallback implements PermissionResultListener {
    public final List<String> permissions;
    public final Context context;
    public final Activity activity;
    public final Map statuses;
    public final MapListener callback;

    public PermissionRequestCallback(List<String> permissions, Context context, Activity activity,
                                     Map statuses, MapListener callback) {
        this.permissions = permissions;
        this.context = context;
        this.activity = activity;
        this.statuses = statuses;
        this.callback = callback;
    }

    @Override
    public final void onResult(String[] requested, int[] grantResults) {
        for (int i = 0; i < requested.length; i++) {
            String perm = requested[i];
            if (i < grantResults.length && grantResults[i] == 0) {
                statuses.put(perm, PermissionState.Granted.value);
            } else if (ActivityPermissionChecker.shouldShowRequestPermissionRationale(activity, perm)) {
                statuses.put(perm, PermissionState.Unavailable.value);
            } else {
                statuses.put(perm, PermissionState.Denied.value);
            }
        }
        Map resultParams = MapUtils.mapOf(new Pair[]{new Pair("statuses", statuses)});
        BaseBridgeMethod2.sendResult(callback, resultParams, "");
    }
}
