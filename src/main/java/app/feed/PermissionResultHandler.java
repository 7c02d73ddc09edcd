/*
 * Closes the permission activity after a request by broadcasting one of three intents, chosen from
 * the first PermissionResult alone; later entries are not looked at.
 */
package app.feed;

import android.content.Intent;

import com.bytedance.ies.xbridge.base.activity.GetPermissionActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 权限结果回调实现 — 根据首个权限结果发送对应广播并结束 Activity
 */
public final class PermissionResultHandler implements PermissionResultCallback {

    public GetPermissionActivity activity;

    public PermissionResultHandler(@NotNull GetPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(@NotNull PermissionResult... permissions) {
        // 条件 1：首个权限结果为 GRANTED → 发送 permission_granted 广播
        if (permissions.length != 0 && permissions[0].result == GrantStatus.GRANTED) {
            activity.sendBroadcast(new Intent("GetPermissionActivity.permission_granted"));
        }
        // 条件 2：非空数组且不需要显示授权理由 → 发送 permission_rejected
        else if (permissions.length != 0 && !ActivityPermissionChecker.shouldShowRationale(activity, permissions[0].name)) {
            // Reached when the first result is not granted and no rationale should be shown; an
            // empty array skips both checks and falls through to denied.
            activity.sendBroadcast(new Intent("GetPermissionActivity.permission_rejected"));
        }
        // 条件 3：其他 → 发送 permission_denied
        else {
            activity.sendBroadcast(new Intent("GetPermissionActivity.permission_denied"));
        }
        // finish runs after whichever broadcast was sent, so the activity closes in every case.
        activity.finish();
    }
}
