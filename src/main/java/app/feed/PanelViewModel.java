package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * The photo sticker page's panel state: whether a panel is open over the preview. As with the record
 * page's BeautyViewModel, null (never set) counts as closed.
 */
public final class PanelViewModel extends ViewModelBase {
    public final MutableLiveData<Boolean> panelShowLiveData = new MutableLiveData<>();

    /** Whether a panel is open: only an explicit true counts. */
    public final boolean isPanelOpen() {
        return Boolean.TRUE.equals(panelShowLiveData.getValue());
    }
}
