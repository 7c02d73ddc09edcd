package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Preview state shared by the creation pages: what the record page's camera preview shows, and a
 * media adjustment finished elsewhere that the edit page reports once it shows again. It is also
 * the view model type the album preview page (PreviewFragment) names.
 */
public final class PreviewViewModel extends ViewModelBase implements StateMarker {
    public final MutableLiveData<Object> previewData = new MutableLiveData<>();
    public final LiveData<Object> previewState = previewData;
    /** Null when nothing is waiting to be reported. */
    public Object pendingAdjust;
}
