/*
 * A Runnable that keeps reposting itself every 33 ms on the presenter's main handler while the
 * record phase is START, STARTED or DOING. It stops recording once the time passes the maximum or
 * a set duration limit. Otherwise it refreshes the segment markers and the trim progress.
 */
package app.feed;

import kotlin.Unit;

/**
 * 视频时长计时器
 */
public final class RecordDurationTicker implements Runnable {

    public RecordPage presenter;

    public RecordDurationTicker(RecordPage recordPage) {
        this.presenter = recordPage;
    }

    @Override
    public final void run() {
        Object phase = presenter.getCreativeViewModel().state.getValue();
        if (phase != RecordPhase.START
                && phase != RecordPhase.STARTED
                && phase != RecordPhase.DOING) {
            return;
        }
        long duration = presenter.getCreativeViewModel().getTime().getValue();

        if (duration > presenter.getCreativeViewModel().getMaxDuration()) {
            presenter.getCreativeViewModel().setRecordState(RecordPhase.STOP);
            MainThreadDispatcher.dispatchOnMainThread(presenter.getTrimState().trigger, Unit.INSTANCE);
        } else {
            // It reposts before the limit check, so a stop below still leaves one queued tick.
            // That tick returns at the phase check if the phase has changed.
            presenter.getMainHandler().postDelayed(this, 33);
            Long durationLimit = presenter.getCreativeViewModel().durationLimit.getValue();
            // The limit counts from presenter.recordDurationMs. For example, with that value at
            // 2000 and a limit of 3000, recording stops at a duration of 5000 and skips the marker
            // and progress updates.
            if (presenter.getCreativeViewModel().durationLimited && durationLimit != null && duration - presenter.recordDurationMs >= durationLimit) {
                presenter.getCreativeViewModel().setRecordState(RecordPhase.STOP);
                return;
            }
        }
        presenter.cameraSwitch.setMarkers(presenter.segmentIndexes, duration);
        MainThreadDispatcher.dispatchOnMainThread(presenter.getTrimState().progress, Unit.INSTANCE);
    }
}
