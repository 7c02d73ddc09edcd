/*
 * Debounced click that always sets the gallery mode to 0; setMode ignores it when the current
 * position is already 0.
 */
package app.feed;

import android.view.View;

public final class ModeClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View v) {
        ProfileStateViewModel vm = host.getGalleryViewModel();
        vm.setMode(0);
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.onClick(this, view);
    }

    public ModeClickListener(CameraFilterFragment host) {
        super();
        this.host = host;
    }

    public CameraFilterFragment host;
}
