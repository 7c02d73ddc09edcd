/*
 * Debounced click that asks the camera view model to reload.
 */
package app.feed;

import android.view.View;

public final class ReloadClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View v) {
        host.getCameraViewModel().reload();
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.onClick(this, view);
    }

    public ReloadClickListener(CameraFilterFragment host) {
        super();
        this.host = host;
    }

    public CameraFilterFragment host;
}
