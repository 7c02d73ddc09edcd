/*
 * Holds live state for the duet feature. Most mutable holders are paired with a second field that
 * points at the same object, so writers use one reference and observers the other. showPanel uses
 * postValue, so it may be called from any thread. postBoolean uses LiveData's setValue, which must
 * run on the main thread.
 */
package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;

import kotlin.Unit;

public final class DuetViewModel extends ViewModelBase {

    public final MutableLiveValue<Boolean> boolState = new MutableLiveValue<>();
    public final LiveData<Boolean> boolStateLive = boolState;
    public final MutableLiveValue<Unit> unitEvent = new MutableLiveValue<>();
    public final LiveData<Unit> unitEventLive = unitEvent;
    public final MutableLiveValue<Unit> unitEventSecond = new MutableLiveValue<>();
    public final MutableLiveValue<Unit> unitEventSecondLive = unitEventSecond;

    /**
     * Only the LiveData type is exposed here, so code holding this field can read the current duet
     * item but cannot set it through this reference.
     */
    public final LiveData<DuetItemModel> duetItem = new MutableEventLiveData<DuetItemModel>();

    /** Whether the duet panel is shown; the record page opens it through showPanel. */
    public final MutableLiveData<Boolean> panelShow = new MutableLiveData<>();

    public final void showPanel(boolean show) {
        panelShow.postValue(Boolean.valueOf(show));
    }

    public final void postBoolean(boolean value) {
        boolState.setValue(Boolean.valueOf(value));
    }
}
