package app.feed;

import X._0Bn;
import X._0Bu;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import kotlin.Unit;

/**
 * 裁剪ViewModel，管理裁剪状态和事件
 */
public final class EditClipViewModel extends _0Bu {

    /* ================= Loading ================= */
    public final _0Bn<Boolean> loadingState = new _0Bn<>();
    /**
     * Read-only view; writes go through setLoadingVisible.
     */
    public final LiveData<Boolean> loading = loadingState;

    /* ================= Progress ================= */
    public final _0Bn<Float> progress = new _0Bn<>();

    /* ================= Duration ================= */
    public final _0Bn<Long> durationState = new _0Bn<>();
    public final LiveData<Long> duration = durationState;

    /* ================= Events ================= */
    public final _0Bn<Unit> dismissEvent = new _0Bn<>();
    /**
     * Unit events signal only that something happened; observers read no payload.
     */
    public final LiveData<Unit> dismissLive = dismissEvent;

    public final _0Bn<Unit> resetEvent = new _0Bn<>();
    public final LiveData<Unit> resetLive = resetEvent;

    public final _0Bn<Unit> pauseEvent = new _0Bn<>();
    public final LiveData<Unit> pauseLive = pauseEvent;

    public final _0Bn<Unit> trimEvent = new _0Bn<>();
    public final LiveData<Unit> trimLive = trimEvent;

    public final _0Bn<Unit> saveEvent = new _0Bn<>();
    public final LiveData<Unit> saveLive = saveEvent;

    public final _0Bn<Unit> exportEvent = new _0Bn<>();
    public final LiveData<Unit> exportLive = exportEvent;

    /**
     * Written only through requestDismiss; it has no LiveData view.
     */
    public final _0Bn<Unit> dismissRequest = new _0Bn<>();

    /* ================= Clip Info ================= */
    public final _0Bn<SegmentClipHolder> clipInfoSource = new _0Bn<>();
    /**
     * Not final, so the exposed source can be replaced; getClipInfo reads whatever it points to.
     */
    public LiveData<SegmentClipHolder> clipInfo = clipInfoSource;

    /* ================= Play Progress ================= */
    public final _0Bn<Long> playProgress = new _0Bn<>();
    public final LiveData<Long> playProgressLive = playProgress;

    /* ================= Refresh ================= */
    public final _0Bn<Unit> refreshEvent = new _0Bn<>();
    public final LiveData<Unit> refreshLive = refreshEvent;

    /* ================= Cancel ================= */
    public final _0Bn<Unit> cancelEvent = new _0Bn<>();
    public final LiveData<Unit> cancelLive = cancelEvent;

    public final void requestDismiss() {
        dismissRequest.postValue(Unit.INSTANCE);
    }

    public final void setLoadingVisible(boolean isVisible) {
        loadingState.postValue(isVisible);
    }

    public final SegmentClipInfo getClipInfo() {
        // A holder must have been posted first; with no value, getValue returns null and this
        // throws.
        return clipInfo.getValue().clipInfo;
    }

    public final void setPlayProgress(long progressMs) {
        // Observers of playProgressLive see each posted value.
        playProgress.postValue(progressMs);
    }
}
