package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The record page's camera permission state. refresh() re-reads the permission, so a reader right
 * after it (the permission callbacks, before starting the camera preview) sees the current value.
 */
public final class RecordPermissionViewModel extends ViewModelBase {
    private final MutableLiveData<Boolean> stateData = new MutableLiveData<>();
    /** True while the camera permission is held; unset until the first refresh. */
    public final LiveData<Boolean> state = stateData;

    /** Sets state synchronously, so it must run on the main thread, as permission callbacks do. */
    public final void refresh() {
        stateData.setValue(CreativeServicesHolder.defaultService.getShareSupportProvider()
                .hasCameraPermission(CreativeServicesHolder.appContext));
    }
}
