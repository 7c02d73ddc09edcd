/*
 * Handles the push-permission request result. It removes the guide view from its parent, then logs
 * "push_permission_toast_click" with the time since startTime and whether permission was allowed
 * or denied.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public final class PushPermissionResultListener implements PermissionResultListener {
    /**
     * Subtracted from System.currentTimeMillis, so it must be in the same epoch milliseconds.
     */
    public long startTime;
    public View view;

    public PushPermissionResultListener(View view, long j) {
        this.view = view;
        this.startTime = j;
    }

    @Override
    public final void onResult(String[] permissions, int[] result) {
        try {
            View view = this.view;
            if (view != null) {
                // A view that has no parent is left in place.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
            }
            // Example: a startTime of 1000 and a result arriving at 3500 give a logged duration of
            // 2500.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            Integer firstOrNull = ArrayUtils.firstOrNull(result);
            // 0 is the granted code for the first permission; any other value, or a null first
            // result, logs "deny".
            if (firstOrNull != null && firstOrNull.intValue() == 0) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("duration", currentTimeMillis);
                jSONObject.put("guide_style", "dark_background");
                jSONObject.put("click_position", "allow");
                AppLogEventTracker.logEventV3("push_permission_toast_click", jSONObject);
                return;
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("duration", currentTimeMillis);
            jSONObject2.put("guide_style", "dark_background");
            jSONObject2.put("click_position", "deny");
            AppLogEventTracker.logEventV3("push_permission_toast_click", jSONObject2);
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; it and any other error propagate
            // unchanged instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
