/*
 * Lets the user choose where a music segment starts on a waveform seek bar, plays the music from
 * that point, and stores the chosen trim when the button is clicked. onActivityCreated wires the
 * button, the bottom bar and the seek bar, fills in a fixed wave pattern, places the bar at the
 * saved trim start and starts playback. startTimeMs is read from the saved trim during setup, and
 * the seek bar position, the progress ratio and the trim written in onClick all use it. Back
 * presses and onPause stop playback through the player view model.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.record.trim.RepeatMusicPlayer;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

/**
 * 音乐片段裁剪页面
 * */
public final class MusicTrimPage extends CreationFragment implements View.OnClickListener, ModeListener {
    public final LazyValue pageModelLazy;
    public final LazyValue playerModelLazy;
    public final LazyValue musicLazy;
    public final LazyValue durationLazy;
    /**
     * Created on the first successful playFrom and reused for later calls.
     */
    public RepeatMusicPlayer repeatPlayer;
    /**
     * Start of the chosen segment in milliseconds.
     */
    public long startTimeMs;
    public TimeBubbleSeekBar waveBubble;
    public ImageView playButton;
    public LinearLayout trimBar;

    private final RecordEventViewModel getPlayerModel() {
        return (RecordEventViewModel) playerModelLazy.getValue();
    }

    private final long getDurationMs() {
        return ((Number) durationLazy.getValue()).longValue();
    }

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) pageModelLazy.getValue();
    }

    public final void playFrom(long positionMs) {
        // Nothing plays while the fragment is being removed, when the music has no path, or when
        // it has no activity.
        if (!this.isRemoving() && !TextUtils.isEmpty(getMusic().path) && getActivity() != null) {
            if (this.repeatPlayer == null) {
                FragmentActivity activity = getActivity();
                // The player is given the total duration cast to int, so values above
                // Integer.MAX_VALUE milliseconds would wrap.
                this.repeatPlayer = new RepeatMusicPlayer((BaseActivity) activity, getMusic().path, (int) getDurationMs());
            }
            this.repeatPlayer.playFrom((int) positionMs);
            // The progress callback is set after every playFrom call, including the one that
            // creates the player.
            this.repeatPlayer.progressCallback = this;
        }
    }

    public final MusicSegmentInfo getMusic() {
        return (MusicSegmentInfo) musicLazy.getValue();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.c7k) {
            long start = this.startTimeMs;
            // The end is the start plus the clamped duration: a start of 4000 with a clamp result
            // of 15000 gives a clip from 4000 to 19000. The remaining constructor arguments are
            // fixed literals.
            SegmentClipInfo clipInfo = new SegmentClipInfo(start, start + MusicSegmentDurations.clampDurationMs(getMusic(), getDurationMs()), 0.0f, 0.0f, 28, (byte) 0);
            getMusic().setTrimInfo(clipInfo);
            // The updated segment is pushed to the page model with false as its second argument,
            // then playback is stopped.
            getCreativeViewModel().setMusicSegment(getMusic(), false);
            getPlayerModel().stopPlayback(true);
        }
    }

    @Override
    public final void onModeChanged(int i) {
        // Progress is measured from the trim start. For example, start 2000, position 5000 and
        // music duration 30000 give (5000 − 2000) / 30000 = 0.1.
        this.waveBubble.setProgressRatio(((float) ((long) i - this.startTimeMs)) * 1.0f / ((float) getMusic().getDuration()));
    }

    @Override
    public final boolean isInterceptingBack() {
        // A hidden page lets back pass through; a visible one stops playback and consumes the
        // press.
        if (this.isHidden()) {
            return false;
        }
        getPlayerModel().stopPlayback(true);
        return true;
    }

    public HashMap viewCache47;

    @Override
    public final View findViewCached(int i) {
        // Creates the map on first lookup and caches each found view by id; returns null uncached
        // when the fragment has no view.
        if (this.viewCache47 == null) {
            this.viewCache47 = new HashMap();
        }
        View view = (View) this.viewCache47.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache47.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache47;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.playButton = (ImageView) this.rootView.findViewById(R.id.c7k);
        this.playButton.setOnClickListener(this);
        this.trimBar = (LinearLayout) this.rootView.findViewById(R.id.btm);
        ViewGroup.LayoutParams layoutParams = this.trimBar.getLayoutParams();
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
        // 80 is the value of Gravity.BOTTOM, so the bar sits at the bottom of its FrameLayout
        // parent.
        frameParams.gravity = 80;
        this.trimBar.setLayoutParams(frameParams);
        this.trimBar.setGravity(Gravity.BOTTOM);
        // Draws the bar above its siblings so overlapping views do not cover it.
        this.trimBar.bringToFront();
        this.waveBubble = (TimeBubbleSeekBar) this.rootView.findViewById(R.id.cbk);
        this.waveBubble.setBubbleTextViewAttribute(LayoutUtils.createTextStyle(getContext()));
        this.waveBubble.setScrollListener(new TimeBubbleSeekListener(this));
        getPlayerModel().playerLiveData.observe(this, new ChangeObserver(this, 339));
        // Must be read before setTimeBubble and setPositionRatio below, which both use it.
        this.startTimeMs = getMusic().getTrimInfo().start;
        this.waveBubble.setTimeBubble((int) this.startTimeMs);
        TimeBubbleSeekBar timeBubbleSeekBar = this.waveBubble;
        // The number of wave points comes from calcProgressPosition using the page duration, the
        // music duration and fixed spacing values.
        float[] wavePoints = new float[LayoutUtils.calcProgressPosition(LayoutUtils.dp2Gap, getDurationMs(), getMusic().getDuration(), LayoutUtils.dp2, LayoutUtils.dp3)];
        // 按 8 个点一组的固定波形高度填充
        for (int i = 0; i < wavePoints.length; i++) {
            float height;
            // The heights follow a pattern of 8 that rises to case 4 and falls again. For i = 6,
            // (6 − 2) % 8 = 4 gives the tallest bar. For i = 0 and 1 the remainder is negative, so
            // the default height is used.
            switch ((i - 2) % 8) {
                case 1:
                case 7:
                    height = 0.15306123f;
                    break;
                case 2:
                case 6:
                    height = 0.26530612f;
                    break;
                case 3:
                case 5:
                    height = 0.37755102f;
                    break;
                case 4:
                    height = 0.48979592f;
                    break;
                default:
                    height = 0.040816326f;
                    break;
            }
            wavePoints[i] = height;
        }
        MusicWaveBean musicWaveBean = new MusicWaveBean();
        musicWaveBean.setWavePointArray(wavePoints);
        timeBubbleSeekBar.setAudioWaveViewData(musicWaveBean);
        // The bar starts at the saved trim start. For example, 6000 ms in 60000 ms of music gives
        // 0.1.
        this.waveBubble.setPositionRatio(((float) this.startTimeMs) * 1.0f / ((float) getMusic().getDuration()));
        // Playback starts at the same point the bar shows.
        playFrom(this.startTimeMs);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a visible page stops playback when paused.
        if (!this.isHidden()) {
            getPlayerModel().stopPlayback(true);
        }
    }

    public MusicTrimPage() {
        super(R.layout.zq);
        this.pageModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 241));
        this.playerModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 242));
        // musicLazy and durationLazy use LazyInitializer instead of a view-model factory; getMusic
        // and getDurationMs cast their values.
        this.musicLazy = LazyFactory.create(new LazyInitializer(this, 338));
        this.durationLazy = LazyFactory.create(new LazyInitializer(this, 339));
    }
}
