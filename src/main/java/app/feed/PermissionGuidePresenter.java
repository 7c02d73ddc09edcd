package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the DM permission guide the inbox page is asked to show (PermissionGuideEventHandler passes
 * the guides whose source is notification_page). show posts it, so it may run on any thread, as
 * PermissionGuideListener does for the personal homepage.
 */
public final class PermissionGuidePresenter {
    public final MutableLiveData<DMPermissionGuide> guide = new MutableLiveData<>();

    public final void show(DMPermissionGuide permissionGuide) {
        guide.postValue(permissionGuide);
    }
}
