package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Preview state shared by the creation pages: what the record page's camera preview shows, and a
 * media adjustment finished elsewhere that the edit page reports once it shows again.
 */
public final class PreviewViewModel extends ViewModelBase {
    public final MutableLiveData<Object> previewData = new MutableLiveData<>();
    public final LiveData<Object> previewState = previewData;
    /** Null when nothing is waiting to be reported. */
    public Object pendingAdjust;
}
