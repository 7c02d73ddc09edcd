/*
 * Holds shared state and one-shot events for the clip editor, each as a MutableLiveData, most also
 * offered through a read-only LiveData view of the same object. Several fields are aliases:
 * mediaSelectChangedViewEvent is dismissEvent and clipHolderEvent is clipInfoSource, so a post
 * under one name reaches observers of the other. The helper methods use postValue, so they can be
 * called from any thread. Observers then receive the value later on the main thread, and only the
 * last of several quick posts is delivered.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import kotlin.Unit;

/**
 * 裁剪ViewModel，管理裁剪状态和事件
 */
public final class EditClipViewModel extends ViewModel {

    /* ================= Loading ================= */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final LiveData<Boolean> loading = loadingState;

    /* ================= Progress ================= */
    public final MutableLiveData<Float> progress = new MutableLiveData<>();

    /* ================= Duration ================= */
    public final MutableLiveData<Long> durationState = new MutableLiveData<>();
    public final LiveData<Long> duration = durationState;

    /* ================= Events ================= */
    public final MutableLiveData<Unit> dismissEvent = new MutableLiveData<>();
    public final LiveData<Unit> dismissLive = dismissEvent;

    public final MutableLiveData<Unit> resetEvent = new MutableLiveData<>();
    public final LiveData<Unit> resetLive = resetEvent;

    public final MutableLiveData<Unit> pauseEvent = new MutableLiveData<>();
    public final LiveData<Unit> pauseLive = pauseEvent;

    public final MutableLiveData<Unit> trimEvent = new MutableLiveData<>();
    public final LiveData<Unit> trimLive = trimEvent;

    public final MutableLiveData<Unit> saveEvent = new MutableLiveData<>();
    public final LiveData<Unit> saveLive = saveEvent;

    public final MutableLiveData<Unit> exportEvent = new MutableLiveData<>();
    public final LiveData<Unit> exportLive = exportEvent;

    /**
     * dismissRequest, fed by requestDismiss, is a separate object from dismissEvent, so observers
     * of dismissLive do not see it.
     */
    public final MutableLiveData<Unit> dismissRequest = new MutableLiveData<>();

    /* ================= Clip Info ================= */
    public final MutableLiveData<SegmentClipHolder> clipInfoSource = new MutableLiveData<>();
    /**
     * This field is not final: assigning another LiveData here detaches getClipInfo from
     * clipInfoSource and clipHolderEvent.
     */
    public LiveData<SegmentClipHolder> clipInfo = clipInfoSource;

    /* ================= Play Progress ================= */
    public final MutableLiveData<Long> playProgress = new MutableLiveData<>();
    public final LiveData<Long> playProgressLive = playProgress;

    /* ================= Refresh ================= */
    public final MutableLiveData<Unit> refreshEvent = new MutableLiveData<>();
    public final LiveData<Unit> refreshLive = refreshEvent;

    /* ================= Cancel ================= */
    public final MutableLiveData<Unit> cancelEvent = new MutableLiveData<>();
    public final LiveData<Unit> cancelLive = cancelEvent;

    /* ================= Selection (ClipTrimView posts, VideoSegmentView observes) ================= */
    /** Start handle dragged to a new position. */
    public final MutableLiveData<Unit> mediaSelectDurationEvent = new MutableLiveData<>();
    /**
     * Each read-only view in this group shares its object with the field above it. trimStart fires
     * on mediaSelectDurationEvent posts, trimEnd on mediaSelectStartEvent, scrollOffset on
     * mediaSelectEndEvent, dragging on moveSelectBoxEvent and seekRequest on mediaSelectMoveEvent.
     */
    public final LiveData<Unit> trimStart = mediaSelectDurationEvent;
    /** Start handle released. */
    public final MutableLiveData<Unit> mediaSelectStartEvent = new MutableLiveData<>();
    public final LiveData<Unit> trimEnd = mediaSelectStartEvent;
    /** End handle dragged to a new position; observed through dismissLive. */
    public final MutableLiveData<Unit> mediaSelectChangedViewEvent = dismissEvent;
    /** End handle released. */
    public final MutableLiveData<Unit> mediaSelectEndEvent = new MutableLiveData<>();
    public final LiveData<Unit> scrollOffset = mediaSelectEndEvent;
    /** Whole selection box dragged. */
    public final MutableLiveData<Unit> moveSelectBoxEvent = new MutableLiveData<>();
    public final LiveData<Unit> dragging = moveSelectBoxEvent;
    /** Whole selection box released. */
    public final MutableLiveData<Unit> mediaSelectMoveEvent = new MutableLiveData<>();
    public final LiveData<Unit> seekRequest = mediaSelectMoveEvent;
    /** Width of the selected bar, posted on every pointer move. */
    public final MutableLiveData<Float> mediaSelectProgressEvent = new MutableLiveData<>();
    /** Pointer time, posted when it changes. */
    public final MutableLiveData<Long> mediaSelectProgressViewEvent = new MutableLiveData<>();
    /** The clip holder ClipTrimView posts on bind; the same source getClipInfo reads. */
    public final MutableLiveData<SegmentClipHolder> clipHolderEvent = clipInfoSource;

    public final void requestDismiss() {
        // The post is asynchronous, and an observer added later still receives the last value,
        // since LiveData replays it to newly active observers.
        dismissRequest.postValue(Unit.INSTANCE);
    }

    public final void setLoadingVisible(boolean isVisible) {
        // Posting two values before dispatch delivers only the last one, so true followed quickly
        // by false shows no loading.
        loadingState.postValue(isVisible);
    }

    public final SegmentClipInfo getClipInfo() {
        // Requires a SegmentClipHolder to have been set on clipInfoSource first, because
        // getValue() returns null before that. A value sent with postValue is not visible here
        // until it has been dispatched.
        return clipInfo.getValue().clipInfo;
    }

    public final void setPlayProgress(long progressMs) {
        // TimelineOverlayView.setListener observes this value through playProgressLive.
        playProgress.postValue(progressMs);
    }
}
