/*
 * Logs the "profile_camera_tooltips_click" event from onDebouncedClick; onClick never logs by
 * itself but hands each raw click to ClickDebouncer.
 */
package app.feed;

import android.view.View;

public final class CameraTooltipClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View view) {
        AppEventLogger.onEventV3("profile_camera_tooltips_click");
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.dispatchDebouncedClick(this, view);
    }
}
