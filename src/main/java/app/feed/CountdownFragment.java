/*
 * Runs the countdown panel of the recording screen: a three/ten second mode choice, a segment
 * progress slider with value and hint labels, and a music preview player. onActivityCreated binds
 * the views and restores the saved mode into the radio group. It then registers layout and data
 * observers, logs a count_down event and sends a pause signal through the creative view model.
 * playMusicPreview replaces the preview player on each call, onPause releases it, and onResume
 * calls start again only if the holder still has a media player. A back press while the fragment
 * is shown hides the panel instead of leaving.
 */
package app.feed;

import Y.ChangeObserver;
import lambda.ObjectIntRunnable;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;

public final class CountdownFragment extends CreationFragment {
    public TextView valueLabel;

    public TextView hintLabel;

    public FrameLayout containerLayout;

    public TextView nextButton;

    public SegmentProgressView progressSlider;

    public long durationMs;

    public RadioGroup modeGroup;

    public TextView timeLabel;

    public SeekCallback transitionAnimator;

    public LinearLayout bottomLayout;

    public RadioButton tenSecondsRadio;

    public MediaPlayerHolder musicPlayer;

    public View closeButton;

    public RadioButton threeSecondsRadio;

    public View emptyView;

    /**
     * Both view models are page-scoped lazy values, resolved on the first getCreativeViewModel or
     * getCountdownViewModel call.
     */
    public final LazyFactoryValue creativeViewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 167));

    public final LazyFactoryValue countdownViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 168));

    public HashMap viewCache35;

    static {
        // Reads the enum constant's name when the class loads, which initialises the RecordPanel
        // enum; the string is discarded.
        RecordPanel.RecordCountdown.name();
    }

    public CountdownFragment() {
        super(R.layout.a0e);
    }

    /**
     * Uses the pattern 0.0, so 2.456f gives "2.5" and 3f gives "3.0". The decimal separator
     * follows the default locale.
     */
    public static String formatOneDecimal(float f) {
        return new DecimalFormat("0.0").format(Float.valueOf(f));
    }

    /**
     * Measures the room left right of position f once the value label is placed, per 100 px,
     * capped at 1. Example: slider 600, label 80, f 450 gives (600-450-80)/100 = 0.7, while f 300
     * gives 2.2, capped to 1.0. There is no lower bound, so the result goes negative once the
     * label would pass the slider's end. Before layout both widths are 0.
     */
    public final float computeEdgeRatio(float f) {
        return Math.min(1.0f, ((this.progressSlider.getMeasuredWidth() - f) - this.valueLabel.getMeasuredWidth()) / 100.0f);
    }

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) this.creativeViewModelLazy.getValue();
    }

    public final void postProgressUpdate(long j, long j2, long j3) {
        // The update runs later on the main handler's thread, not inside the caller.
        // ProgressUpdateTask gets the fragment and all three longs.
        getMainHandler().post(new ProgressUpdateTask(this, j, j2, j3));
    }

    /**
     * A null url is ignored and leaves the current player as it is. Otherwise the previous holder
     * is released before a new one is built from the parsed Uri, so only the newest preview is
     * held. i is passed to seekTo. i2 goes into the pending runnable, which is stored on the
     * holder so onResume can post it again.
     */
    public final void playMusicPreview(String str, int i, int i2) {
        if (str == null) {
            return;
        }
        MediaPlayerHolder mediaPlayerHolder = this.musicPlayer;
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.release();
        }
        this.musicPlayer = new MediaPlayerHolder(AppEnvironmentHolder.application, Uri.parse(str));
        MediaPlayerHolder mediaPlayerHolder2 = this.musicPlayer;
        if (mediaPlayerHolder2 != null) {
            mediaPlayerHolder2.indexListener = new ProgressBarBinder(this);
            MediaPlayerHolder mediaPlayerHolder3 = this.musicPlayer;
            if (mediaPlayerHolder3 != null) {
                // If the holder has no player, the method only logs. The new holder stays in
                // musicPlayer, and onResume then skips it.
                if (mediaPlayerHolder3.mediaPlayer == null) {
                    CreativeToolLog.warn("CommonMusicPreview", "Player is null, could not start");
                    return;
                }
                mediaPlayerHolder3.mediaPlayer.seekTo(i);
                mediaPlayerHolder3.mediaPlayer.start();
                mediaPlayerHolder3.pendingRunnable = new ObjectIntRunnable(mediaPlayerHolder3, i2, 5);
                mediaPlayerHolder3.handler.post(mediaPlayerHolder3.pendingRunnable);
            }
        }
    }

    public final CountdownViewModelHolder getCountdownViewModel() {
        return (CountdownViewModelHolder) this.countdownViewModel.getValue();
    }

    public final void setCountdownMode(int i) {
        CreativeViewModel creativeViewModel = getCreativeViewModel();
        // Order: the mode is stored, then published on the time limit source on the main thread,
        // then shown in a toast. The toast shows 10 for any mode other than 3.
        RecordSettings.repo.storeInt("key_countdown_mode", i);
        MainThreadDispatcher.dispatchOnMainThread(creativeViewModel.timeLimitSource, Integer.valueOf(i));
        ToastHelper.create(getContext(), getString(R.string.cu2, new Object[]{Integer.valueOf(i == 3 ? 3 : 10)})).show();
    }

    @Override
    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache35;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final boolean isInterceptingBack() {
        // Consumes back only while shown, hiding the panel through the countdown view model. When
        // hidden it returns false so back handling goes on elsewhere.
        if (!this.isHidden()) {
            getCountdownViewModel().hidePanel(true);
            return true;
        }
        return false;
    }

    // Caches view lookups by id.
    public final View findCachedViewById(int i) {
        if (this.viewCache35 == null) {
            this.viewCache35 = new HashMap();
        }
        View view2 = (View) this.viewCache35.get(Integer.valueOf(i));
        // A cached null is searched again each time. With no view yet, the method returns null
        // without caching.
        if (view2 == null) {
            View view3 = this.getView();
            if (view3 == null) {
                return null;
            }
            view2 = view3.findViewById(i);
            this.viewCache35.put(Integer.valueOf(i), view2);
        }
        return view2;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.rootView.setMinimumWidth(100000);
        this.timeLabel = this.rootView.findViewById(R.id.czl);
        this.timeLabel.setText("0s");
        this.valueLabel = (TextView) this.rootView.findViewById(R.id.czj);
        this.hintLabel = (TextView) this.rootView.findViewById(R.id.czi);
        this.nextButton = (TextView) this.rootView.findViewById(R.id.czk);
        this.nextButton.setOnClickListener(new SharedViewClickDispatcher(this, 97));
        View progressView = this.rootView.findViewById(R.id.d15);
        // Fails with a NullPointerException if the layout lacks the slider, before the cast and
        // the listener setup.
        Objects.requireNonNull(progressView, "");
        this.progressSlider = (SegmentProgressView) progressView;
        this.progressSlider.setOnProgressChangeListener(new MusicProgressListener(this));
        this.modeGroup = (RadioGroup) this.rootView.findViewById(R.id.cli);
        this.modeGroup.setOnCheckedChangeListener(new TrimModeCheckListener(this));
        this.threeSecondsRadio = (RadioButton) this.rootView.findViewById(R.id.cjv);
        this.tenSecondsRadio = (RadioButton) this.rootView.findViewById(R.id.cju);
        // These listeners only handle clicks on the radios; mode changes arrive through the
        // group's checked-change listener set above.
        this.threeSecondsRadio.setOnClickListener(EmptyClickListener.INSTANCE);
        this.tenSecondsRadio.setOnClickListener(EmptyClickListenerB.INSTANCE);
        this.threeSecondsRadio.getPaint().setFakeBoldText(true);
        this.tenSecondsRadio.getPaint().setFakeBoldText(true);
        // Right-to-left layouts give the two radios different background drawables.
        if (RtlUtils.isContextRtl(getActivity())) {
            this.threeSecondsRadio.setBackgroundResource(R.drawable.a5f);
            this.tenSecondsRadio.setBackgroundResource(R.drawable.a5c);
        }
        // Restores the mode: 3 checks the three-second radio, and any other value, including 10,
        // checks the ten-second one. This runs after the group listener is attached, so checking
        // can reach that listener.
        if (getCreativeViewModel().getCountdownModeValue() == 3) {
            this.threeSecondsRadio.setChecked(true);
        } else {
            this.tenSecondsRadio.setChecked(true);
        }
        this.closeButton = this.rootView.findViewById(R.id.d14);
        this.closeButton.setOnClickListener(new SharedViewClickDispatcher(this, 98));
        this.emptyView = this.rootView.findViewById(R.id.c9y);
        this.bottomLayout = (LinearLayout) this.rootView.findViewById(R.id.c9z);
        this.containerLayout = (FrameLayout) this.rootView.findViewById(R.id.c14);
        // SegmentLayoutListener receives every global layout pass of the root view.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new SegmentLayoutListener(this));
        // These observers take the fragment itself as lifecycle owner, not the view lifecycle.
        getCreativeViewModel().pause.observe(this, new ChangeObserver(this, 249));
        // hidePanel(false) runs before the panelHidden observer is attached.
        getCountdownViewModel().hidePanel(false);
        getCountdownViewModel().panelHidden.observe(this, new ChangeObserver(this, 250));
        CreativeViewModel creativeViewModel = getCreativeViewModel();
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeViewModel.recordContext.creativeInfo.creationId);
        eventParams.put("shoot_way", creativeViewModel.recordContext.baseMobParams.shootWay);
        // draft_id carries the creation id only when isCompressed is true; otherwise it is null.
        eventParams.put("draft_id", creativeViewModel.isCompressed() ? creativeViewModel.recordContext.creativeInfo.creationId : null);
        eventParams.put("enter_from", "video_shoot_page");
        EventRecordLogger.sendEvent("count_down", eventParams.params);
        // Last step: a Unit value is sent on the pause source through the main thread.
        MainThreadDispatcher.dispatchOnMainThread(getCreativeViewModel().pauseSource, Unit.INSTANCE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayerHolder mediaPlayerHolder = this.musicPlayer;
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.release();
        }
        // Releases the preview and hides the panel, so nothing keeps playing while the fragment is
        // paused.
        getCountdownViewModel().hidePanel(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MediaPlayerHolder mediaPlayerHolder = this.musicPlayer;
        // Without a holder or its player there is nothing to resume.
        if (mediaPlayerHolder == null || mediaPlayerHolder.mediaPlayer == null) {
            return;
        }
        // Any exception from start or post is caught and dropped, so onResume never fails because
        // of playback.
        try {
            mediaPlayerHolder.mediaPlayer.start();
            // Posts again the runnable that playMusicPreview stored, so its work goes on along
            // with playback.
            if (mediaPlayerHolder.pendingRunnable != null) {
                mediaPlayerHolder.handler.post(mediaPlayerHolder.pendingRunnable);
            }
        } catch (Exception unused) {
        }
    }
}
