/*
 * Runs a music trim screen that picks a fixed-length window inside a track. onActivityCreated
 * reads a MusicTrimConfig from the arguments; without one it calls resetClip and stops. Otherwise
 * it starts a player from the segment, binds the views, and writes the duration labels. It
 * restyles the screen for mode 1, builds a patterned waveform, and seeks to the saved trim start.
 * seekTo turns a 0-1 progress into a start time and stores a new SegmentClipInfo on segmentInfo.
 * Playback follows the lifecycle through togglePlayback, and onDestroy releases the player on a
 * background pool.
 */
package app.feed;

import lambdas.ProgressRunnable;
import lambdas.ReleaseCallable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class MusicTrimFragment extends CreationFragment {
    public MusicWaveView waveView;
    public ActionButton confirmButton;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView durationView;
    public MediaPlayerController musicPlayer;
    public TextView hintView;
    public View waveformContainer;
    public View clipRegion;
    public View handleView;
    public MusicTrimConfig trimConfig;
    public MusicSegmentInfo segmentInfo;
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 85));
    /**
     * Posted to the main handler while playing and removed on pause, hide and destroy.
     */
    public final ProgressRunnable progressUpdater = new ProgressRunnable(this, 100);
    public HashMap viewCache17;
    /** When the clip last started playing from its start; ProgressRunnable loops it from here. */
    public long playStartTime;

    /**
     * Does nothing when no player was created. Starting posts progressUpdater, and pausing removes
     * it, so no tick stays queued while paused.
     */
    private final void togglePlayback(boolean play) {
        MediaPlayerController musicPlayer = this.musicPlayer;
        if (musicPlayer != null) {
            if (play) {
                musicPlayer.start();
                getMainHandler().post(this.progressUpdater);
                return;
            }
            musicPlayer.pause();
            getMainHandler().removeCallbacks(this.progressUpdater);
        }
    }

    public final MusicSegmentViewModel getViewModel() {
        return (MusicSegmentViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Start is the progress times the whole-second track length, and end adds the clip length.
     * With a 185000 ms track and a 30000 ms clip, progress 0.5 gives start 92500 and end 122500.
     * The start label shows the new start.
     */
    public final void seekTo(float progress) {
        long start = (long) (progress * getClipDurationMs());
        this.segmentInfo.setTrimInfo(new SegmentClipInfo(start, start + getClipLengthMs(), 0.0F, 0.0F, 28, (byte) 0));
        String text = LayoutUtils.formatDuration(start);
        this.startTimeView.setText(text);
    }

    /**
     * Drops the sub-second part of the duration: 185400 ms becomes 185.4 s, then 185, then 185000
     * ms.
     */
    public final int getClipDurationMs() {
        return ((int) (((float) this.segmentInfo.getDuration()) / 1000.0f)) * 1000;
    }

    /**
     * Takes the smaller of the play duration and the track length. A 200000 ms play duration on a
     * 185000 ms track gives 185000, so start + length cannot pass the track end at progress 0.
     */
    public final long getClipLengthMs() {
        long playDuration = this.segmentInfo.getPlayDuration();
        int clipDurationMs = getClipDurationMs();
        return playDuration > ((long) clipDurationMs) ? (long) clipDurationMs : playDuration;
    }

    /**
     * Clears the view model's segment and then drops the page callback. It is also the fallback
     * when no config arrives.
     */
    public final void resetClip() {
        getViewModel().setSegment(null);
        clearPageCallback();
    }

    @Override
    public final boolean isInterceptingBack() {
        // Back is consumed, and the clip reset, only while the user-visible hint is set; otherwise
        // back passes on.
        if (this.getUserVisibleHint()) {
            resetClip();
            return true;
        }
        return false;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache17;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById2(int i) {
        if (this.viewCache17 == null) {
            this.viewCache17 = new HashMap();
        }
        View view = (View) this.viewCache17.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache17.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        MusicTrimConfig config;
        if (arguments != null) {
            config = (MusicTrimConfig) arguments.getParcelable("key_music_trim_config");
        } else {
            config = null;
        }
        if (config != null) {
            this.trimConfig = config;
            // segmentInfo is assigned inside the call argument, before trimAudio runs. A null
            // player leaves musicPlayer null, and every playback call then becomes a no-op.
            MediaPlayerController player = MusicAudioTrimmer.trimAudio(this.segmentInfo = config.segmentInfo);
            if (player != null) {
                this.musicPlayer = player;
                player.start();
            }
            this.waveformContainer = this.rootView.findViewById(R.id.ccr);
            this.clipRegion = this.rootView.findViewById(R.id.ccw);
            this.handleView = this.rootView.findViewById(R.id.ccv);
            (this.confirmButton = (ActionButton) this.rootView.findViewById(R.id.cct)).setOnClickListener(new TrimConfirmClickListener(this));
            this.clipRegion.setOnClickListener(new SecondaryClickListener(this));
            this.hintView = (TextView) this.rootView.findViewById(R.id.ccs);
            this.startTimeView = (TextView) this.rootView.findViewById(R.id.ccx);
            (this.endTimeView = (TextView) this.rootView.findViewById(R.id.ccy)).setText(LayoutUtils.formatDuration(getClipDurationMs()));
            this.durationView = (TextView) this.rootView.findViewById(R.id.ccu);
            Context context = getContext();
            // The over-a-minute test uses the unrounded seconds. A 90000 ms clip gives 90, then
            // "01:30" in the mm:ss string. A 60400 ms clip is not over a minute, rounds to 60, and
            // shows "60" in the seconds string.
            float seconds = getClipLengthMs() / 1000.0F;
            boolean overMinute = seconds > 60.0F;
            int roundedSeconds = PixelRoundingUtils.round(seconds);
            String string;
            if (overMinute) {
                string = context.getString(R.string.djj,
                        String.format(Locale.getDefault(), "%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(roundedSeconds / 60)}, 1)) + ":"
                        + String.format(Locale.getDefault(), "%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(roundedSeconds % 60)}, 1)));
            } else {
                String text = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(roundedSeconds)}, 1));
                string = context.getResources().getString(R.string.dn2, text);
            }
            this.durationView.setText(string);
            this.waveView = (MusicWaveView) this.rootView.findViewById(R.id.ccq);
            // 4 dp rounded to pixels. It sets the waveform bar width and is also passed to the
            // point-count calculation.
            int barWidth = PixelRoundingUtils.round(DimenConverter.dpToFloat(Integer.valueOf(4)));
            this.waveView.setColorBinder(new MusicWaverformColorBinder(this, barWidth));
            this.waveView.onTrimListener = new MusicTrimCallback(this);
            // Mode 1 recolours the labels, clears the clip region background, and gives the
            // waveform container a filled shape. Only the first four of that shape's eight corner
            // radius values are set, to 10 dp.
            if (this.trimConfig.mode == 1) {
                int color = getContext().getResources().getColor(R.color.ny);
                this.startTimeView.setTextColor(color);
                this.durationView.setTextColor(color);
                int color1 = getContext().getResources().getColor(R.color.o1);
                this.endTimeView.setTextColor(color1);
                this.hintView.setTextColor(color1);
                this.clipRegion.setBackgroundColor(Color.TRANSPARENT);
                int color2 = getContext().getResources().getColor(R.color.np);
                int radius = PixelRoundingUtils.round(DimenConverter.dpToFloat(Integer.valueOf(10)));
                GradientBuilder shapeBuilder = ShapeBuilderFactory.builder();
                shapeBuilder.setFillColor(color2);
                shapeBuilder.setStroke(color2, 0);
                shapeBuilder.setShape(0);
                float r = radius;
                shapeBuilder.setCornerRadii(new float[]{r, r, r, r, 0.0F, 0.0F, 0.0F, 0.0F});
                GradientDrawable drawable = shapeBuilder.build();
                this.waveformContainer.setBackground(drawable);
                this.handleView.setBackground(getContext().getResources().getDrawable(R.drawable.a7n));
            }
            // The screen width minus twice 22 dp.
            int waveWidth = LayoutUtils.screenWidth - PixelRoundingUtils.round(DimenConverter.dpToFloat(Integer.valueOf(22))) * 2;
            MusicWaveView musicWaveView = this.waveView;
            // The point count comes from the wave width, the clip and track lengths,
            // LayoutUtils.dp2 and the bar width.
            int pointCount = LayoutUtils.calcProgressPosition(waveWidth, getClipLengthMs(), getClipDurationMs(), LayoutUtils.dp2, barWidth);
            // Wave bar heights repeat in a fixed three-step pattern.
            float[] points = new float[pointCount];
            for (int i = 0; i < pointCount; i++) {
                // Heights repeat every three points: index 0 gets 0.15625, 1 gets 0.4375, 2 gets
                // 0.28125, and 3 starts again at 0.15625.
                int step = i % 3;
                float height = 0.15625F;
                if (step == 1) {
                    height = 0.4375F;
                } else if (step == 2) {
                    height = 0.28125F;
                }
                points[i] = height;
            }
            MusicWaveBean waveBean = new MusicWaveBean();
            waveBean.setWavePointArray(points);
            musicWaveView.setAudioWaveViewData(waveBean);
            // Start is cast to float before dividing, so a start of 46250 on a 185000 ms track
            // gives 0.25. seekTo then rewrites the end as start plus the clip length.
            float progress = (float) this.segmentInfo.getTrimInfo().start / getClipDurationMs();
            this.waveView.setProgress(progress);
            seekTo(progress);
            return;
        }
        resetClip();
    }

    @Override
    public final void onResume() {
        super.onResume();
        togglePlayback(true);
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Plays only when the fragment is shown and its user-visible hint is set; any other case
        // pauses.
        if (z || !this.getUserVisibleHint()) {
            togglePlayback(false);
        } else {
            togglePlayback(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        togglePlayback(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removed before release is scheduled, so no queued progress tick remains. The release
        // itself runs on the background pool, off the main thread.
        getMainHandler().removeCallbacks(this.progressUpdater);
        if (this.musicPlayer != null) {
            MediaPlayerController mediaPlayerController = this.musicPlayer;
            if (mediaPlayerController != null) {
                TaskExecutor.call(new ReleaseCallable(this, 50), ThreadPools.background(), null);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public MusicTrimFragment() {
        super(R.layout.a06);
    }
}
