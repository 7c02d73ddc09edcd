/*
 * Connects the record button's callbacks to RecordPage. onCancel fires a single-click event, and
 * onStart runs permission, length and phase checks before moving the record state to START. onStop
 * moves DOING to STOP, and dragging zooms the camera. lastScale carries the zoom between
 * onScaleChanged calls, and onReset sets it back to 1.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

public final class RecordButtonListener extends EmptyRecordListener
{
    public float lastScale;
    public final RecordPage owner;

    @Override
    public final void onCancel() {
        // Nothing happens without isGranted. When PhotoTabPropAnchorConfig allows it, the current
        // anchor info and prop are also added to anchorList as a pair.
        if (CreativeServices.defaultService.getShareSupportProvider().isGranted(Objects.requireNonNull(this.owner.getActivity(), ""))) {
            final CreativeViewModel recordState = this.owner.isPrepared();
            MainThreadDispatcher.dispatchOnMainThread(recordState.singleClickEvent, Unit.INSTANCE);
            if (PhotoTabPropAnchorConfig.isPhotoTabPropAnchorSupported()) {
                final List list = recordState.anchorList;
                final CreateAnchorInfo info = recordState.getAnchorInfo();
                final Object prop = recordState.propLiveData.getValue();
                list.add(new Pair(info, prop));
            }
            CameraEventReporter.reportRecordVideo(this.owner.isPrepared(), this.owner.getFilterModel(), this.owner.getCameraManager(), this.owner.getUploadModel(), "single_click");
        }
    }

    @Override
    public final void onReset() {
        this.owner.recordBtn.progress = 0;
        this.lastScale = 1.0f;
    }

    @Override
    public final void onScaleChanged(final float offset) {
        this.owner.recordBtn.setHasBeenMoveScaled(true);
        // Maps offset linearly to an absolute scale, one extra 1x per 850 of offset. The camera
        // zooms by the ratio to the previous scale so that the steps compound to that value:
        // offset 425 gives 1.5, then 850 gives 2.0, a ratio of about 1.33.
        final float scale = offset / 850.0f + 1.0f;
        this.owner.getCameraManager().zoomByRatio(scale / this.lastScale);
        this.lastScale = scale;
    }

    @Override
    public final void onStart() {
        final boolean grantedSilently = CreativeServices.defaultService.getShareSupportProvider().hasMicPermission(Objects.requireNonNull(this.owner.getActivity(), ""));
        // Without isGranted, this posts a runnable on the button and returns without starting.
        if (!CreativeServices.defaultService.getShareSupportProvider().isGranted(Objects.requireNonNull(this.owner.getActivity(), ""))) {
            this.owner.recordBtn.post(new ARunnableS2S0100000_1(this, 138));
            return;
        }
        // Missing mic permission stops the start only when the toast setting is off. With the
        // setting on, a toast shows when the session state is 0, auto-pause is on and no music
        // segment is set, and recording then continues.
        if (!grantedSilently) {
            if (!HostSettings.showMicrophoneToast()) {
                this.owner.recordBtn.post(new ARunnableS2S0100000_1(this, 138));
                return;
            }
            final RecordPage owner = this.owner;
            if (owner.isPrepared().mediaSession.getSessionState() == 0 && owner.isPrepared().getAutoPauseEnabled() && owner.isPrepared().musicSegment.getValue() == null) {
                ToastHelper.create(owner.getContext(), R.string.cvh).show();
                EventAnalytics.sendEvent("mic_toast_show", (Map)null);
            }
        }
        // A session already at or past the effective duration posts a runnable on the button and
        // does not start.
        if (this.owner.isPrepared().mediaSession.getDuration() >= this.owner.isPrepared().getEffectiveDuration()) {
            this.owner.recordBtn.post(new ARunnableS2S0100000_1(this, 137));
            return;
        }
        // Only STOPPED or IDLE may start. Any other phase is logged and ignored, so presses during
        // a recording change nothing.
        if (this.owner.isPrepared().state.getValue() != RecordPhase.STOPPED && this.owner.isPrepared().state.getValue() != RecordPhase.IDLE) {
            final StringBuilder sb = new StringBuilder();
            sb.append(RecordPage.RECORD_TAG);
            sb.append(", record current stage is ");
            sb.append(String.valueOf(this.owner.isPrepared().state.getValue()));
            sb.append(", ignore start record");
            CreativeToolLog.warn(sb.toString());
            return;
        }
        this.owner.isPrepared().setRecordState(RecordPhase.START);
        // Photo mode reports the shot as long_press; otherwise the shoot way is empty.
        final String shootWay = this.owner.isPrepared().isPhoto() ? "long_press" : "";
        CameraEventReporter.reportRecordVideo(this.owner.isPrepared(), this.owner.getFilterModel(), this.owner.getCameraManager(), this.owner.getUploadModel(), shootWay);
    }

    @Override
    public final void onStop() {
        // Only a DOING recording is stopped; a release in any other phase is ignored.
        if (this.owner.isPrepared().state.getValue() == RecordPhase.DOING) {
            this.owner.isPrepared().setRecordState(RecordPhase.STOP);
        }
    }

    public RecordButtonListener(final RecordPage owner) {
        this.lastScale = 1.0f;
        this.owner = owner;
    }
}
