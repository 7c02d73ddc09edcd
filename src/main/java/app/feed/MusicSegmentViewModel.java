/*
 * Holds the current music segment and a refresh signal that carries no data, each as an observable
 * value. setSegment pushes a new segment through the holder that segment exposes read-only.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Unit;

public final class MusicSegmentViewModel extends BasePresenter {
    public final MutableLiveValue<MusicSegmentInfo> segmentData = new MutableLiveValue<>();
    public final LiveData<MusicSegmentInfo> segment;
    public final MutableLiveValue<Unit> refreshData;
    public final LiveData<Unit> refresh;

    public final void setSegment(MusicSegmentInfo segmentInfo) {
        this.segmentData.setValue(segmentInfo);
    }

    public MusicSegmentViewModel() {
        MutableLiveValue<MusicSegmentInfo> mutableLiveData = this.segmentData;
        this.segment = mutableLiveData;
        MutableLiveValue<Unit> mutableLiveData2 = new MutableLiveValue<>();
        this.refreshData = mutableLiveData2;
        this.refresh = mutableLiveData2;
    }
}
