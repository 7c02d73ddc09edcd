/*
 * Debounced toggle between the two gallery modes. ClickDebouncer decides whether a click reaches
 * onDebouncedClick, which flips the mode on the gallery view model.
 */
package app.feed;

import android.view.View;

public final class GalleryAlbumModeToggleClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View v) {
        ProfileStateViewModel vm = host.getGalleryViewModel();
        SelectAlbumState state = vm.selectAlbumState.getValue();
        Integer position = null;
        if (state != null) {
            position = state.position;
        }
        // Position 1 gives mode 0. A null state or any other position, such as 0, gives mode 1.
        // setMode then ignores a mode equal to the current position.
        boolean isCurrent = position != null && position == 1;
        int mode = isCurrent ? 0 : 1;
        vm.setMode(mode);
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.onClick(this, view);
    }

    public GalleryAlbumModeToggleClickListener(CameraFilterFragment fragment) {
        super();
        host = fragment;
    }

    public CameraFilterFragment host;
}
