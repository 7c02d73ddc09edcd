/*
 * Observes the wallpaper plugin's edit state. Success and cancel or failure are reported as
 * download status. Completion posts the given action and detaches this observer from the plugin's
 * LiveData.
 */
package app.feed;

import androidx.lifecycle.LiveData;

public final class WallpaperDownloadObserver implements ChangeListener<EditState> {
    public Runnable completionAction;

    public WallpaperDownloadObserver(Runnable onComplete) {
        this.completionAction = onComplete;
    }

    @Override
    public final void onChanged(EditState state) {
        int eventType;
        // A null state is read as 0 and compared like any other value.
        if (state != null) {
            eventType = state.state;
        } else {
            eventType = 0;
        }
        if (eventType == EditStatus.ON_SUCCESS) {
            WallpaperStatsReporter.reportDfDownloadStatus(true);
            return;
        }
        if (state != null) {
            eventType = state.state;
        } else {
            eventType = 0;
        }
        if (eventType == EditStatus.ON_CANCEL || (state != null ? state.state : 0) == EditStatus.ON_FAILURE) {
            WallpaperStatsReporter.reportDfDownloadStatus(false);
            return;
        }
        // Only completion runs the action and removes the observer. Success reports without
        // detaching, and unmatched states are ignored.
        if ((state != null ? state.state : 0) == EditStatus.ON_COMPLETE) {
            Runnable task = this.completionAction;
            HandlerCallableDispatcher.getInstance().post(task);
            EditSession plugin = LiveWallpaperManager.getPlugin();
            if (plugin != null) {
                LiveData liveData = plugin.getLiveData();
                if (liveData != null) {
                    // Removal stops a later completion from posting the action again. If the
                    // plugin or its LiveData is null, the observer stays attached.
                    liveData.removeObserver(this);
                    return;
                }
            }
            return;
        }
    }
}
