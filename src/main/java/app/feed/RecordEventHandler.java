/*
 * Maps numeric native recorder callbacks onto the record fragment and its view models. Code 1000
 * applies the record config and restarts the preview once a preview has happened, and 1003 marks
 * the first frame. Codes 2003 and 2004 move the record phase from START to STARTED and from STOP
 * to STOPPED, each sending a performance event, while 1015 requests a stop and 2006 or 2007 notify
 * an undo. Each call that does not return early ends by installing a fresh EffectMessageListener
 * on the recorder.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;

import kotlin.jvm.functions.Function1;

import unnamed.RecorderPerformanceParams;

public final class RecordEventHandler implements NativeCallback {
    public CameraRecorder listener;
    public final RecordFragment presenter;

    public RecordEventHandler(CameraRecorder listener, RecordFragment presenter) {
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public final void onCallback(int code, long ext, double extraFloat, String extraStr) {
        // If the fragment has no activity, the page is closed and the code is not handled, so no
        // view-model state is touched.
        if (presenter.getActivity() == null) {
            CreativeToolLog.error(RecordFragment.TAG + ", activity is finished, close creation page");
            presenter.runWithPageRigger((Function1) null);
            return;
        }
        // The phase is read once, up front, and the logs and checks below use this snapshot even
        // after setRecordState changes it.
        RecordPhase phase = presenter.getRecordContextVm().state.getValue();
        if (code == 1000) {
            if (presenter.hasPreviewed) {
                listener.configure(presenter.recordConfig);
            }
            presenter.getCameraManager().setAudioEnabled(true);
            if (presenter.hasPreviewed) {
                presenter.getCameraManager().startPreview();
            }
        } else if (code == 1003) {
            RecordStageMonitor.INSTANCE.setStage(RecordStage.RECORD_ON_FIRST_FRAME);
            CreativeViewModel recordViewModel = presenter.getRecordContextVm();
            RecordInitResult data = new RecordInitResult(System.currentTimeMillis());
            MainThreadDispatcher.dispatchOnMainThread(recordViewModel.recordStateSource, data);
        } else if (code == 2003) {

            CreativeToolLog.info(RecordFragment.TAG + ", start record callback, ext: " + ext + ", currentStage: " +
                    (phase != null ? phase.name() : null));
            if (phase != null) {
                phase.name();
            }
            // An ext of 0 means the start succeeded, and it is accepted only when the phase is
            // START; otherwise the phase is reset to IDLE. A failed start resets to IDLE only from
            // START and leaves other phases as they are.
            if (ext == 0) {
                if (phase == RecordPhase.START) {
                    presenter.getRecordContextVm().setRecordState(RecordPhase.STARTED);
                } else {
                    CreativeToolLog.warn(RecordFragment.TAG +
                            ", illegal record stage, callback started, but current stage is " + (phase != null ? phase.name() : null));
                    presenter.getRecordContextVm().setRecordState(RecordPhase.IDLE);
                }
            } else {
                CreativeToolLog.error(RecordFragment.TAG +
                        ", record start failed, clear start state, current stage " + (phase != null ? phase.name() : null));
                if (phase == RecordPhase.START) {
                    presenter.getRecordContextVm().setRecordState(RecordPhase.IDLE);
                }
            }
            // endTime is the milliseconds since lastFrameTime, or 0 when lastFrameTime is not
            // positive; for example a lastFrameTime of 1000 and a current time of 1500 give 500.
            presenter.endTime = presenter.lastFrameTime > 0 ? (System.currentTimeMillis() - presenter.lastFrameTime) : 0L;
            CreativeViewModel recordViewModel = presenter.getRecordContextVm();
            Long recordDuration = presenter.endTime;
            // Optional context for the event is collected null-tolerantly: a missing music
            // segment, music, speed, prop or filter leaves that field null, and hasEffect is false
            // when no effect is set.
            MusicSegmentInfo musicSegment = presenter.getRecordContextVm().musicSegment.getValue();
            String musicId = musicSegment != null && musicSegment.music != null ? musicSegment.music.musicId : null;
            SpeedMode speedModel = presenter.getSpeedViewModel().getSpeedLiveData().getValue();
            Double speedMode = speedModel != null ? speedModel.getSpeed() : null;
            PropItemModel prop = presenter.getRecordContextVm().propLiveData.getValue();
            String propId = prop != null ? prop.getPropId() : null;
            Boolean hasEffect = presenter.getEffectViewModel().effectLiveData.getValue() != null;
            FilterItemModel filter = presenter.getTrimViewModel().getFilterLiveData().getValue();
            String filterId = filter != null ? filter.filterId : null;
            RecorderPerformanceParams.Start recordEventParams = new RecorderPerformanceParams.Start(recordViewModel.recordContext, code, ext, recordDuration,
                    musicId, speedMode, propId, hasEffect, filterId);
            AnalyticsEvents.sendEvent("tool_performance_ve_recorder", recordEventParams);
        } else if (code == 1015) {
            // Code 1015 clears the flag and sets STOP before asking the fragment to stop, so the
            // later 2004 callback finds the phase at STOP and can advance it to STOPPED.
            presenter.getRecordContextVm().toggleFlag(false);
            presenter.getRecordContextVm().setRecordState(RecordPhase.STOP);
            presenter.onRecordStopRequested();
        } else if (code == 2004) {
            CreativeToolLog.info(RecordFragment.TAG + ", stop record callback, ext: " + ext + ", currentStage: " +
                    (phase != null ? phase.name() : null));
            if (phase == RecordPhase.STOP) {
                presenter.getRecordContextVm().setRecordState(RecordPhase.STOPPED);
            } else {
                CreativeToolLog.warn(RecordFragment.TAG +
                        ", illegal record stage, callback stopped, but current stage is " + (phase != null ? phase.name() : null));
                presenter.getRecordContextVm().setRecordState(RecordPhase.IDLE);
            }
            // A stop that came from a pause clears the pause flag, sends an undo notification and
            // returns at once, skipping timing, analytics and the listener install at the end.
            if (presenter.isPaused) {
                presenter.isPaused = false;
                presenter.getRecordContextVm().notifyUndo();
                return;
            } else {
                // A nonzero ext means the stop failed, so the last recorded segment is removed
                // with undoAnchor.
                if (ext != 0) {
                    CreativeToolLog.error(RecordFragment.TAG + ", record stop failed, delete last record segment");
                    presenter.getRecordContextVm().undoAnchor();
                }
                // startTime and pausedTime are the milliseconds elapsed since lastFrameTime and
                // lastUpdateTime, or 0 if those are unset, and both anchors are reset to 0 so a
                // later stop without new anchors reports 0.
                presenter.startTime = presenter.lastFrameTime > 0 ? System.currentTimeMillis() - presenter.lastFrameTime : 0L;
                presenter.lastFrameTime = 0L;
                presenter.pausedTime = presenter.lastUpdateTime > 0 ? System.currentTimeMillis() - presenter.lastUpdateTime : 0L;
                presenter.lastUpdateTime = 0L;
                CreativeViewModel recordViewModel = presenter.getRecordContextVm();
                Long startTime = presenter.startTime;
                Long pausedTime = presenter.pausedTime;
                MusicSegmentInfo musicSegment = presenter.getRecordContextVm().musicSegment.getValue();
                String musicId = musicSegment != null && musicSegment.music != null ? musicSegment.music.musicId : null;
                SpeedMode speedModel = presenter.getSpeedViewModel().getSpeedLiveData().getValue();
                Double speedMode = speedModel != null ? speedModel.getSpeed() : null;
                PropItemModel prop = presenter.getRecordContextVm().propLiveData.getValue();
                String propId = prop != null ? prop.getPropId() : null;
                Boolean hasEffect = presenter.getEffectViewModel().effectLiveData.getValue() != null;
                FilterItemModel filter = presenter.getTrimViewModel().getFilterLiveData().getValue();
                String filterId = filter != null ? filter.filterId : null;
                // The Stop event carries the same optional context as the start event, plus the
                // start and paused durations.
                RecorderPerformanceParams.Stop recordEventParams2 = new RecorderPerformanceParams.Stop(recordViewModel.recordContext, startTime, code, ext, pausedTime,
                        musicId, speedMode, propId, hasEffect, filterId);
                AnalyticsEvents.sendEvent("tool_performance_ve_recorder", recordEventParams2);
            }
        } else if (code == 2006 || code == 2007) {
            presenter.getRecordContextVm().notifyUndo();
        }
        // A new EffectMessageListener wrapping this handler is set after every code that reaches
        // here, including codes no branch handles.
        listener.setEffectMessageListener(new EffectMessageListener(this));
    }
}
