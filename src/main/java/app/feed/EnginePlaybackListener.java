/*
 * Forwards engine playback callbacks to the renderer of a shared TTVideoPlayer and leaves most
 * callbacks empty. It also stores the last play state in player.retryCount so that repeated
 * transitions can be filtered. It fills player.playUrlKey from the player's engine on the first
 * prepare that finds the key empty. Every active callback dereferences player, so player must be
 * set before the engine reports.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

/**
 * 引擎播放回调监听器。
 * 将 TTVideoEngine 的回调转发到播放器的 renderer。
 */
public final class EnginePlaybackListener implements PlaybackCallback {
    public TTVideoPlayer player;

    public EnginePlaybackListener(TTVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onVideoStartPlay(TTVideoEngine info) {
        // A pending prepare turns the start into a resume: the renderer gets onResumePlay instead
        // of onStartPlay, never both.
        if (player.pendingPrepare) {
            player.renderer.onResumePlay();
            return;
        }
        player.renderer.onStartPlay();
    }

    @Override
    public void onEngineVideoInfo(int vid) {
    }

    @Override
    public void onSourceChanged(int playAddrIndex) {
    }

    @Override
    public void onRenderReady(TTVideoEngine engine) {
    }

    @Override
    public void onResolutionChanged(int width, int height) {
    }

    @Override
    public final void onStartBuffering(TTVideoEngine engine, int videoResolution) {
    }

    @Override
    public void onSubtitleChanged(TTVideoEngine engine, int trackIndex) {
    }

    @Override
    public void onEngineReset(TTVideoEngine engine) {
    }

    /**
     * 引擎 prepare 完成。播放 URL Key 为空时从引擎读取并保存。
     */
    @Override
    public final void onPrepared(TTVideoEngine engine) {
        // The renderer is told before the key is filled. A non-empty playUrlKey is never replaced,
        // and the key is read from player.engine, not from the engine argument.
        player.renderer.onPrepared();
        if (TextUtils.isEmpty(player.playUrlKey) && player.engine != null) {
            player.playUrlKey = player.engine.getUrlKey();
        }
    }

    @Override
    public void onLoadStateChanged(int loading, int width, int height) {
    }

    @Override
    public void onPlayStarted(int groupId) {
    }

    /**
     * 视频播放结束。调用 SimRadar.traceGroup 记录分组，并通知 renderer。
     */
    @Override
    public final void onPlayEnd(TTVideoEngine engine) {
        // The tag is VIDEO@ followed by the group id, so group 42 is traced as VIDEO@42, and this
        // happens before the renderer hears of the end.
        SimRadar.traceGroup("VIDEO@" + player.groupId);
        player.renderer.onPlayEnd();
    }

    /**
     * 引擎播放状态变化。
     * 开关打开时，状态未变或由 0 变为 2 的回调会被过滤。
     */
    @Override
    public final void onPlayStateChanged(TTVideoEngine engine, int newState, EngineError error) {
        int lastState = player.retryCount;
        // 状态去重：由开关控制
        if ((Boolean) PlayerPreloadFeatureFlags.dedupPlayState.getValue()
                && (lastState == newState || (lastState == 0 && 2 == newState))) {
            // retryCount serves as the last state seen. A filtered call returns before retryCount
            // is written, so after 0 then 2 the stored state stays 0 and a later 1 still reaches
            // the renderer. With the flag off, every call is passed on.
            return;
        }
        player.retryCount = newState;

        // Any other state value is still stored in retryCount but reaches no renderer method.
        if (newState == 1) {
            player.renderer.onStatePlaying();
        } else if (newState == 0) {
            player.renderer.onStateStopped();
        } else if (newState == 2) {
            player.renderer.onStatePaused();
        }
    }

    @Override
    public void onFirstFrame(TTVideoEngine engine, int frameRate) {
    }

    @Override
    public void onStreamError(int error, int message) {
    }

    @Override
    public void onExtraInfo(Map mdlError) {
    }

    @Override
    public void onBufferProgress(TTVideoEngine engine, int current, int total) {
    }

    @Override
    public void onVideoStreamBitrateChanged(VideoStreamInfo videoStreamInfo, int videoStreamChange) {
    }

    /**
     * 通知 renderer 播放停止。
     */
    @Override
    public final void onPlaybackStop(TTVideoEngine engine) {
        player.renderer.onPlaybackStop();
    }

    @Override
    public void onVideoStop(TTVideoEngine engine) {
    }

    /**
     * 通知 renderer 播放暂停。
     */
    @Override
    public final void onPlayPaused(TTVideoEngine engine) {
        player.renderer.onPlayPaused();
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int sizeChangeStatus) {
    }

    @Override
    public void onInfoChanged(ErrorEvent event) {
    }

    @Override
    public void onInfoChangedWithMessage(ErrorEvent event, String message) {
    }

    /**
     * 引擎监控事件，原样转发到 renderer。
     */
    @Override
    public final void onMonitorEvent(TTVideoEngine engine, int event, long arg2, long defaultRetryTimes, Map<Integer, String> error) {
        player.renderer.onMonitorEvent(event, arg2, defaultRetryTimes, error);
    }

    /**
     * 按百分比换算出时长中的位置并通知 renderer。
     */
    @Override
    public final void onSeekPercent(TTVideoEngine engine, int percent) {
        // The float fraction times the duration is truncated by the cast: a duration of 200000
        // with percent 25 gives 50000, and that value goes to both renderer calls.
        long position = (long) (player.getDuration() * (percent / 100.0F));
        player.renderer.updatePosition(position);
        player.renderer.updateProgress(position, percent);
    }
}
