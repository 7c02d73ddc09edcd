/*
 * Fans each player callback out to up to three targets in a fixed order: the wrapped listener, the
 * default broadcaster, then every listener in the list. Some callbacks go to fewer of them. For
 * prepare, playing, first frame, pause, resume, failure, stop and buffering, it also sends a
 * report through PlayReporter, inside the wrapped-listener branch. Each report needs canReport()
 * plus either that event's config switch or the session's force flag. Three per-video flag caches
 * are armed at prepare and cleared when their report is sent, so those reports fire once per
 * prepare or resume. The static PlayStatsTracker maps carry start times, rendered flags, play
 * states and seek counts from one event to the next.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.video.simplayer.CacheMapCallable;
import com.ss.android.ugc.aweme.video.simplayer.ExtraMapCallable;
import com.ss.android.ugc.aweme.video.simplayer.MinimalPlayParamsCallable;
import com.ss.android.ugc.aweme.video.simplayer.PlayEventCallable;
import com.ss.android.ugc.aweme.video.simplayer.PlayStartCallable;
import com.ss.android.ugc.aweme.video.simplayer.PlaybackInfoCallable;
import com.ss.android.ugc.aweme.video.simplayer.SrEventCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayListenerDispatcher implements com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener {
   /**
    * Holds, per video id, the value that getPreloadedBytes returned at prepare, or -1. First frame
    * reads it back as its buffer argument, and a missing entry there also yields -1.
    */
   public final FifoBoundedCache<String, Long> startTimes = new FifoBoundedCache<>(20);
   /**
    * Set true at prepare and at each reported resume, and cleared by the first pause report that
    * follows. A run of pauses with no resume in between therefore produces one pause report.
    */
   public final FifoBoundedCache<String, Boolean> pauseFlags = new FifoBoundedCache<>(20);
   /**
    * Set true at prepare and cleared by the first three-argument onPlayStop that passes
    * canReport(), so at most one stop report is sent per prepare.
    */
   public final FifoBoundedCache<String, Boolean> stopFlags = new FifoBoundedCache<>(20);
   /**
    * Set true at prepare and cleared by the first two-argument onRenderFirstFrame that passes
    * canReport(). It gates the first-frame report the same way.
    */
   public final FifoBoundedCache<String, Boolean> firstFrameFlags = new FifoBoundedCache<>(20);

    /**
     * Source of decode results and playback speed for the reports. It may be null, and the reports
     * then use -1 offsets or default values.
     */
    public PlayerItemContext playerContext;
    /**
     * Supplies both the PlayStats (its listener field) and the PlayerKitConfig (its config field).
     * When it or its config is null, canReport() is false and no report is sent.
     */
    public PlayerControllerImpl config;
    /**
     * Every report except the seek handlers sits inside this field's null check, so leaving it
     * null turns reporting off as well as forwarding.
     */
    public com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener wrappedListener;
    /**
     * Iterated with an enhanced for loop. Adding to or removing from this ArrayList from inside a
     * callback during dispatch throws ConcurrentModificationException.
     */
    public List<com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener> listeners = new ArrayList<>();
    /**
     * Notified after the wrapped listener and before the list, whether or not a wrapped listener
     * is set.
     */
    public com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener defaultListener = PlayListenerBroadcaster.INSTANCE;
    /**
     * Passed by reference into every report callable built here, and also passed on its own to the
     * first-frame, failure and stop reports. It may be null.
     */
    public HashMap<String, Object> extras;

    @Override
    public final com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener getWrapperedListener() {
        // Returns the wrapped listener as-is, which is null until a caller assigns one.
        return wrappedListener;
    }

    public PlayListenerDispatcher(PlayerItemContext context,
                                  PlayerControllerImpl config) {
        playerContext = context;
        this.config = config;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so such ids never get a flag. Their later
     * flag checks then find no entry and skip the report.
     */
    private void setPauseFlag(String videoId, boolean bool) {
        if (!TextUtils.isEmpty(videoId)) {
            pauseFlags.put(videoId, bool);
        }
    }

    private void setStopFlag(String videoId, boolean bool) {
        if (!TextUtils.isEmpty(videoId)) {
            stopFlags.put(videoId, bool);
        }
    }

    private void setFirstFrameFlag(String videoId, boolean bool) {
        if (!TextUtils.isEmpty(videoId)) {
            firstFrameFlags.put(videoId, bool);
        }
    }

    /**
     * Returns null when no controller is set. Callers pass that null straight into the report
     * callables and to getPreloadedBytes guards.
     */
    private PlayStats getPlayStats() {
        if (config != null) {
            return config.listener;
        }
        return null;
    }

    private PlayerKitConfig getPlayConfig() {
        // Falls back to a new EmptyPlayerConfig on each call, so switch checks never dereference
        // null. Report paths call canReport() first, which already requires a non-null config.
        return (config != null && config.config != null) ? config.config : new EmptyPlayerConfig();
    }

    /**
     * Master gate for reporting: both the controller and its config must exist and isEnabled()
     * must return true.
     */
    private boolean canReport() {
        return config != null && config.config != null
                && config.config.isEnabled();
    }

    @Override
    public void onPreRenderSessionMissed(String videoId) {
    }

    @Override
    public final void onPreparePlay(String videoId) {
        // This overload reaches only the wrapped listener. The session-params overload below does
        // the reporting and the wider fan-out.
        if (wrappedListener != null) {
            wrappedListener.onPreparePlay(videoId);
        }
    }

    @Override
    public final void onPreparePlay(String videoId, PlaySessionParams playerParams) {
        if (wrappedListener != null) {
            // playerParams.force is read only when isBackupEnabled() is false. In that case
            // playerParams must be non-null.
            if (canReport()
                    && (getPlayConfig().isBackupEnabled() || playerParams.force)) {
                // Set normal report flag
                setPauseFlag(videoId, true);
                // Arms all three flags before anything is reported, so the later pause, stop and
                // first-frame reports each fire once for this prepare.
                setStopFlag(videoId, true);
                setFirstFrameFlag(videoId, true);
                // Stays -1 when the id is empty or there is no player context. startTimes then
                // gets no entry and the first-frame lookup also falls back to -1.
                long start = -1;
                if (!TextUtils.isEmpty(videoId) && playerContext != null) {
                    VideoModel result = playerContext.getDecodeResult(videoId);
                    PlayStats stat = getPlayStats();
                    // -1 when the decode result or the stats object is missing. Otherwise it is
                    // the preloaded byte count for that decode result.
                    start = result != null && stat != null ? stat.getPreloadedBytes(result) : -1;
                    startTimes.put(videoId, start);
                }

                PlayerKitConfig config = getPlayConfig();
                PlayStats stats = getPlayStats();
                PlayerItemContext context = playerContext;
                // The int cast keeps the low 32 bits, so -1 stays -1 but a count above
                // 2,147,483,647 wraps. The first-frame path applies the same cast.
                int buffer = (int) start;
                HashMap<String, Object> extra = extras;
                // This timestamp becomes the play start time that the pause, failure and stop
                // reports read back. First frame uses it as playTime.
                long now = System.currentTimeMillis();
                // On the old play path the page is marked inactive here and marked active again
                // when the first frame is reported.
                if (!PlayerPreloadFeatureFlags.isNewPlayPath()) {
                    AppPageHelper.setPageActive(false);
                }
                // These three tracker writes skip the empty-id check the flag setters use. They
                // reset rendered to false and state to 1 (prepared) for this id on every reported
                // prepare.
                PlayStatsTracker.playStartTimes.put(videoId, now);
                PlayStatsTracker.renderedFlags.put(videoId, false);
                PlayStatsTracker.playStates.put(videoId, 1);
                SimPlayerFeedType type = PlayStatsTracker.getDecoderType(config);
                VideoModel decodeResult = PlayStatsTracker.getDecodeResult(context, videoId);
                // All the values gathered above are bundled into the callable and handed to
                // PlayReporter with the id.
                PlayStartCallable callable = new PlayStartCallable(videoId, now, decodeResult,
                        type, context, stats, playerParams, buffer, config, extra);
                PlayReporter.getInstance().reportVideoPlayStart(videoId, callable);
            }
            // The wrapped listener hears about the prepare only after the start report has been
            // handed off.
            wrappedListener.onPreparePlay(videoId, playerParams);
        }
        // The default and list listeners get the session-params form even when no wrapped listener
        // is set.
        if (defaultListener != null) {
            defaultListener.onPreparePlay(videoId, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPreparePlay(videoId, playerParams);
        }
    }

    @Override
    public void onPlaying(String videoId) {
    }

    @Override
    public final void onPlaying(String videoId, PlaySessionParams playerParams) {
        // The wrapped listener receives both overloads, session form first, before the playing
        // report.
        if (wrappedListener != null) {
            wrappedListener.onPlaying(videoId, playerParams);
            wrappedListener.onPlaying(videoId);

            // Gated by isPlayingReportEnabled() or force. Unlike prepare, no flag is checked, so
            // every playing callback can report.
            if (canReport()
                    && (getPlayConfig().isPlayingReportEnabled() || playerParams.force)) {
                PlayReporter.getInstance().reportVideoPlaying(videoId);
            }
        }
        if (defaultListener != null) {
            defaultListener.onPlaying(videoId, playerParams);
            defaultListener.onPlaying(videoId);
        }
        // The list listeners receive only the single-argument form, while the default listener
        // receives both.
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlaying(videoId);
        }
    }

    @Override
    public void onRenderFirstFrame(CacheInfo firstFrameInfo) {
    }

    /**
     * Flags are checked under the videoId argument, but tracker entries and the report use
     * info.awemeId. The flag is cleared even when the config and forceReport check fails. A later
     * first frame for the same prepare is then not reported.
     */
    @Override
    public final void onRenderFirstFrame(String videoId, CacheInfo info) {
        if (wrappedListener != null) {
            // The flag must exist and be TRUE. That happens only between a reported prepare and
            // the first report-eligible first frame.
            if (canReport() && !TextUtils.isEmpty(videoId)
                    && firstFrameFlags.containsKey(videoId)) {
                Boolean b = firstFrameFlags.get(videoId);
                if (b != null && b) {
                    // Gated by isAdaptiveBitrate() or the frame info's own forceReport rather than
                    // playerParams.force.
                    if ((getPlayConfig().isAdaptiveBitrate() || info.forceReport)) {
                        long offset = -1;
                        // Reads the byte value stored at prepare. For example, a stored 524288
                        // gives buffer 524288, and a missing or null entry gives -1.
                        if (!TextUtils.isEmpty(videoId) && startTimes.containsKey(videoId)) {
                            Long s = startTimes.get(videoId);
                            offset = (s == null) ? -1 : s;
                        }
                        PlayerKitConfig config = getPlayConfig();
                        PlayStats stats = getPlayStats();
                        PlayerItemContext playerContext = this.playerContext;
                        int buffer = (int) offset;
                        HashMap<String, Object> extras = this.extras;
                        String vid = info.awemeId;
                        // When prepare was not tracked for this id, the current time is used and
                        // stored, so later pause, failure and stop reports find a start time.
                        Long playTime = PlayStatsTracker.playStartTimes.get(vid);
                        if (playTime == null) {
                            playTime = System.currentTimeMillis();
                            PlayStatsTracker.playStartTimes.put(vid, playTime);
                        }
                        // Marks the video as rendered in state 2. The stop report reads the
                        // rendered flag, and the failure path maps state 2 to 4.
                        PlayStatsTracker.renderedFlags.put(vid, true);
                        PlayStatsTracker.playStates.put(vid, 2);
                        int cacheSize = PlayStatsTracker.getCachedSize(playerContext, vid);
                        int buffering = PlayStatsTracker.getBufferedSize(playerContext, vid);
                        // Restores the page-active state that prepare cleared on the old play
                        // path.
                        if (!PlayerPreloadFeatureFlags.isNewPlayPath()) {
                            AppPageHelper.setPageActive(true);
                        }
                        long ts = System.currentTimeMillis();
                        SimPlayerFeedType type = PlayStatsTracker.getDecoderType(config);
                        VideoModel decodeResult = PlayStatsTracker.getDecodeResult(playerContext, vid);
                        PlaybackInfoCallable callable = new PlaybackInfoCallable(playerContext, decodeResult, stats,
                                info, vid, cacheSize, type, buffering, playTime, buffer, config, ts, extras);
                        CacheMapCallable cacheMapCallable = new CacheMapCallable(type, buffer, info,
                                config, vid);
                        // Tells the reporter whether preloading is enabled. The local config here
                        // comes from getPlayConfig() and so is never null.
                        boolean prerender = (config != null) ? config.isPreloadEnabled() : false;
                        PlayReporter.getInstance().reportRenderFirstFrame(vid, callable, extras,
                                cacheMapCallable, prerender);
                    }
                    // Forbidden normal report
                    setFirstFrameFlag(videoId, false);
                }
            }
            // The wrapped listener gets the info-only overload first and then the two-argument
            // one, after any report. Other listeners get only the two-argument form.
            wrappedListener.onRenderFirstFrame(info);
            wrappedListener.onRenderFirstFrame(videoId, info);
        }
        if (defaultListener != null) {
            defaultListener.onRenderFirstFrame(videoId, info);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onRenderFirstFrame(videoId, info);
        }
    }

    @Override
    public final void onRenderFirstFrameFromResume(String videoId) {
        // Not forwarded to the list listeners.
        if (wrappedListener != null) {
            wrappedListener.onRenderFirstFrameFromResume(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onRenderFirstFrameFromResume(videoId);
        }
    }

    @Override
    public final void onRenderReady(PlaySessionParams playerParams) {
        // Reaches only the wrapped listener: neither the default nor the list listeners receive
        // it.
        if (wrappedListener != null) {
            wrappedListener.onRenderReady(playerParams);
        }
    }

    @Override
    public void onPlayCompletedFirstTime(String videoId) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String videoId, PlaySessionParams playerParams) {
        // The wrapped listener gets both overloads. The default and list listeners get only the
        // session form.
        if (wrappedListener != null) {
            wrappedListener.onPlayCompletedFirstTime(videoId, playerParams);
            wrappedListener.onPlayCompletedFirstTime(videoId);
        }

        if (defaultListener != null) {
            defaultListener.onPlayCompletedFirstTime(videoId, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayCompletedFirstTime(videoId, playerParams);
        }
    }

    @Override
    public final void onPlayCompleted(String videoId) {
        // Plain fan-out with no report and no tracker update, unlike the status overload below.
        if (wrappedListener != null) {
            wrappedListener.onPlayCompleted(videoId);
        }

        if (defaultListener != null) {
            defaultListener.onPlayCompleted(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayCompleted(videoId);
        }
    }

    @Override
    public final void onPlayCompleted(String videoId, int status) {
        // Recorded in the tracker before any forwarding, and regardless of canReport() or whether
        // a wrapped listener exists.
        PlayStatsTracker.recordPlayCompleted(videoId, status);
        if (wrappedListener != null) {
            wrappedListener.onPlayCompleted(videoId, status);
        }
        if (defaultListener != null) {
            defaultListener.onPlayCompleted(videoId, status);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayCompleted(videoId, status);
        }
    }

    @Override
    public final void onPlayPause(String videoId) {
        // Forwarding only. The pause report is sent from onPausePlay, not from here.
        if (wrappedListener != null) {
            wrappedListener.onPlayPause(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onPlayPause(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayPause(videoId);
        }
    }

    @Override
    public final void onVideoSizeChanged(String videoId, int width, int height) {
        // Passes width and height through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onVideoSizeChanged(videoId, width, height);
        }
        if (defaultListener != null) {
            defaultListener.onVideoSizeChanged(videoId, width, height);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onVideoSizeChanged(videoId, width, height);
        }
    }

    @Override
    public final void onVideoBitrateChanged(String videoId, BitrateInfo bitrateInfo, int index) {
        // Passes the bitrate info and index through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onVideoBitrateChanged(videoId, bitrateInfo, index);
        }
        if (defaultListener != null) {
            defaultListener.onVideoBitrateChanged(videoId, bitrateInfo, index);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onVideoBitrateChanged(videoId, bitrateInfo, index);
        }
    }

    @Override
    public void onPausePlay(String videoId) {
    }

    @Override
    public final void onPausePlay(String videoId, PlaySessionParams playerParams) {
        if (wrappedListener != null) {
            // Listeners are notified before the pause report here, the reverse of the order used
            // at prepare.
            wrappedListener.onPausePlay(videoId, playerParams);
            wrappedListener.onPausePlay(videoId);
            // Gated by isNetworkAware() or force, and by a TRUE pause flag for a non-empty id.
            if (canReport() && (getPlayConfig().isNetworkAware() || playerParams.force)
                    && !TextUtils.isEmpty(videoId) && pauseFlags.containsKey(videoId)) {
                Boolean b = pauseFlags.get(videoId);
                if (b != null && b) {
                    // The flag is cleared before the report is built. Repeated pauses without a
                    // reported resume in between therefore send one report.
                    setPauseFlag(videoId, false);
                    PlayerKitConfig config = getPlayConfig();
                    PlayStats stats = getPlayStats();
                    PlayerItemContext playerContext = this.playerContext;
                    HashMap<String, Object> extras = this.extras;
                    // Null when no prepare or first frame stored a start time for this id. The
                    // null is passed through to the callable.
                    Long start = PlayStatsTracker.playStartTimes.get(videoId);
                    SimPlayerFeedType type = PlayStatsTracker.getDecoderType(config);
                    VideoModel result = PlayStatsTracker.getDecodeResult(playerContext, videoId);
                    MinimalPlayParamsCallable callable = new MinimalPlayParamsCallable(
                            stats, result, type, playerContext, videoId, start, playerParams, config, extras);
                    // The third argument is null here.
                    PlayReporter.getInstance().reportVideoPause(videoId, callable, null);
                }
            }
        }

        if (defaultListener != null) {
            defaultListener.onPausePlay(videoId, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPausePlay(videoId, playerParams);
        }
    }

    @Override
    public final void onResumePlay(String videoId, PlaySessionParams playerParams) {
        if (wrappedListener != null) {
            wrappedListener.onResumePlay(videoId, playerParams);
            wrappedListener.onResumePlay(videoId);
            // Gated by isResumeReportEnabled() or force. Re-arming the pause flag lets the next
            // pause report again. It does not check whether a pause was reported first.
            if (canReport() && (getPlayConfig().isResumeReportEnabled() || playerParams.force)) {
                setPauseFlag(videoId, true);
                PlayReporter.getInstance().reportVideoOnResume(videoId, null);
            }
        }

        if (defaultListener != null) {
            defaultListener.onResumePlay(videoId, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onResumePlay(videoId, playerParams);
        }
    }

    @Override
    public void onResumePlay(String videoId) {
    }

    @Override
    public final void onPlayFailed(PlayError error) {
        if (wrappedListener != null) {
            wrappedListener.onPlayFailed(error);
        }
    }

    @Override
    public void onPlayFailed(String videoId, PlayError error) {
    }

    @Override
    public final void onPlayFailed(String videoId, PlayError error, PlaySessionParams playerParams) {
        if (wrappedListener != null) {
            wrappedListener.onPlayFailed(videoId, error, playerParams);
            wrappedListener.onPlayFailed(videoId, error);
            // Gated by isCacheEnabled() or force. No flag is checked, so every failure callback
            // can report.
            if (canReport() && (getPlayConfig().isCacheEnabled() || playerParams.force)) {
                PlayerKitConfig config = getPlayConfig();
                PlayStats stats = getPlayStats();
                PlayerItemContext playerContext = this.playerContext;
                HashMap<String, Object> extras = this.extras;
                Long start = PlayStatsTracker.playStartTimes.get(videoId);
                SimPlayerFeedType type = PlayStatsTracker.getDecoderType(config);
                VideoModel result = PlayStatsTracker.getDecodeResult(playerContext, videoId);
                long ts = System.currentTimeMillis();
                // Move the play state to its failed value
                Integer state = PlayStatsTracker.playStates.get(videoId);
                if (state != null) {
                    // State 1 (prepared, no frame) becomes 3. Any state of 2 or more other than 3,
                    // such as 2 after a first frame or 4 from an earlier failure, becomes 4. A
                    // state of 3, below 1 or absent is left as it is.
                    if (state >= 2 && state != 3) {
                        PlayStatsTracker.playStates.put(videoId, 4);
                    } else if (state == 1) {
                        PlayStatsTracker.playStates.put(videoId, 3);
                    }
                }
                // Falls back to 1.0f when there is no player context or it holds no speed value.
                Float speed = (playerContext != null) ? playerContext.getFloat(PlaybackSpeedKey.INSTANCE) : null;
                float playbackSpeed = (speed != null) ? speed : 1.0f;
                PlayEventCallable eventCallable = new PlayEventCallable(error, playerContext, result, videoId,
                        type, stats, playbackSpeed, start, ts, playerParams, config, extras);
                // A separate extra-map callable is built alongside the event callable and passed
                // to reportPlayFailed with it.
                ExtraMapCallable extraCallable = new ExtraMapCallable(type, config, videoId);
                boolean prerender = (config != null) ? config.isPreloadEnabled() : false;
                PlayReporter.getInstance().reportPlayFailed(videoId, eventCallable, extras,
                        extraCallable, prerender);
            }
        }
        if (defaultListener != null) {
            defaultListener.onPlayFailed(videoId, error, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayFailed(videoId, error, playerParams);
        }
    }

    @Override
    public final void onStopPlay(String videoId) {
        // Not forwarded to the list listeners, unlike onPlayStop.
        if (wrappedListener != null) {
            wrappedListener.onStopPlay(videoId);
        }

        if (defaultListener != null) {
            defaultListener.onStopPlay(videoId);
        }
    }

    @Override
    public final void onPlayStop(String videoId) {
        // Forwarding only. The stop report comes from the three-argument overload.
        if (wrappedListener != null) {
            wrappedListener.onPlayStop(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onPlayStop(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayStop(videoId);
        }
    }

    @Override
    public void onPlayStop(String videoId, JSONObject json) {
    }

    @Override
    public final void onPlayStop(String videoId, JSONObject json,
                                 PlaySessionParams playerParams) {
        if (wrappedListener != null) {
            // Requires a TRUE stop flag for a non-empty id, so only the first qualifying stop
            // after each reported prepare can report.
            if (canReport()
                    && !TextUtils.isEmpty(videoId) && stopFlags.containsKey(videoId)) {
                Boolean b = stopFlags.get(videoId);
                if (b != null && b) {
                    // Gated by isSoftwareFallback() or force.
                    if (getPlayConfig().isSoftwareFallback() || playerParams.force) {
                        PlayerKitConfig config = getPlayConfig();
                        PlayStats stats = getPlayStats();
                        PlayerItemContext playerContext = this.playerContext;
                        HashMap<String, Object> extras = this.extras;
                        // True only when the tracker holds Boolean.TRUE, which first frame writes.
                        // A prepare with no frame yet gives false.
                        boolean rendered = !TextUtils.isEmpty(videoId)
                                && PlayStatsTracker.renderedFlags.containsKey(videoId)
                                && Boolean.TRUE.equals(PlayStatsTracker.renderedFlags.get(videoId));
                        Long start = PlayStatsTracker.playStartTimes.get(videoId);
                        // The count that onSeekEnd increments for this id.
                        int seekTime = PlayStatsTracker.getSeekCount(videoId);
                        // Defaults to 0 when the tracker has no progress count for the id.
                        Integer count = (videoId != null && PlayStatsTracker.progressCounts.containsKey(videoId))
                                ? PlayStatsTracker.progressCounts.get(videoId) : null;
                        int counts = (count != null) ? count : 0;
                        SimPlayerFeedType type = PlayStatsTracker.getDecoderType(config);
                        VideoModel result = PlayStatsTracker.getDecodeResult(playerContext, videoId);
                        long ts = System.currentTimeMillis();
                        // The duration is taken from the session manager, not from the JSON
                        // payload.
                        long duration = ModelCache.sessionManager.getPlayDuration(videoId);
                        SrEventCallable eventCallable = new SrEventCallable(json, playerContext, videoId,
                                type, rendered, stats, result, start, duration,
                                seekTime, counts, playerParams, config, extras, ts);
                        ExtraMapCallable stopInfoCallable = new ExtraMapCallable(type, config, videoId);
                        boolean prerender = (config != null) ? config.isPreloadEnabled() : false;
                        PlayReporter.getInstance().reportVideoStop(videoId, eventCallable,
                                extras, stopInfoCallable, prerender);
                    }
                    // Cleared even when the switch and force check failed. A later stop for the
                    // same prepare then sends no report until the next prepare re-arms the flag.
                    setStopFlag(videoId, false);
                }
            }
            // The wrapped listener gets both overloads after any report. The default and list
            // listeners get only the three-argument form.
            wrappedListener.onPlayStop(videoId, json, playerParams);
            wrappedListener.onPlayStop(videoId, json);
        }
        if (defaultListener != null) {
            defaultListener.onPlayStop(videoId, json, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayStop(videoId, json, playerParams);
        }
    }

    @Override
    public final void onPlayStop(String videoId, boolean isFst) {
        // The isFst flag is passed through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onPlayStop(videoId, isFst);
        }
        if (defaultListener != null) {
            defaultListener.onPlayStop(videoId, isFst);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayStop(videoId, isFst);
        }
    }

    @Override
    public void onBuffering(String videoId, boolean buffering) {
    }

    @Override
    public final void onBuffering(String videoId, boolean buffering, PlaySessionParams playerParams) {

        if (wrappedListener != null) {
            // Gated by isPrerenderEnabled() or force. Here the report goes out before the wrapped
            // listener is told, which is the reverse of the decoder-buffering order.
            if (canReport()
                    && (getPlayConfig().isPrerenderEnabled() || playerParams.force)) {
                // The true argument marks this as player buffering. onDecoderBuffering passes
                // false through the same tracker call.
                PlayStatsTracker.reportBuffering(getPlayConfig(), getPlayStats(), playerContext, videoId, buffering, playerParams, true, extras);
            }
            wrappedListener.onBuffering(videoId, buffering, playerParams);
            wrappedListener.onBuffering(videoId, buffering);
        }
        if (defaultListener != null) {
            defaultListener.onBuffering(videoId, buffering, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onBuffering(videoId, buffering, playerParams);
        }
    }

    @Override
    public final void onBuffering(boolean buffering) {
        // The boolean-only overload reaches only the wrapped listener.
        if (wrappedListener != null) {
            wrappedListener.onBuffering(buffering);
        }
    }


    @Override
    public final void onLiveRenderFirstFrame(String videoId, CacheInfo info) {
        // Live first frames reach only the wrapped listener and are never reported or flagged.
        if (wrappedListener != null) {
            wrappedListener.onLiveRenderFirstFrame(videoId, info);
        }
    }

    @Override
    public final void onRetryOnError(PlayError error) {
        // The error-only overload reaches only the wrapped listener.
        if (wrappedListener != null) {
            wrappedListener.onRetryOnError(error);
        }
    }

    @Override
    public final void onRetryOnError(String videoId, PlayError error) {
        // The id-and-error overload goes to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onRetryOnError(videoId, error);
        }
        if (defaultListener != null) {
            defaultListener.onRetryOnError(videoId, error);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onRetryOnError(videoId, error);
        }
    }

    @Override
    public final void onCompleteLoaded(String videoId, boolean completed) {
        // The completed flag is passed through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onCompleteLoaded(videoId, completed);
        }
        if (defaultListener != null) {
            defaultListener.onCompleteLoaded(videoId, completed);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onCompleteLoaded(videoId, completed);
        }
    }

    @Override
    public final void onLoopPlay(String videoId, int loopCount) {
        // Loop counts reach only the wrapped listener.
        if (wrappedListener != null) {
            wrappedListener.onLoopPlay(videoId, loopCount);
        }
    }

    @Override
    public void onDecoderBuffering(String videoId, boolean buffering) {
    }

    @Override
    public final void onDecoderBuffering(String videoId, boolean buffering,
                                         PlaySessionParams playerParams) {

        if (wrappedListener != null) {
            // The wrapped listener hears about decoder buffering before it is reported.
            wrappedListener.onDecoderBuffering(videoId, buffering, playerParams);
            wrappedListener.onDecoderBuffering(videoId, buffering);
            if (canReport()
                    && (getPlayConfig().isPrerenderEnabled() || playerParams.force)) {
                // The false argument tells the tracker this is decoder buffering, not player
                // buffering.
                PlayStatsTracker.reportBuffering(getPlayConfig(), getPlayStats(), playerContext, videoId, buffering, playerParams, false, extras);
            }
        }
        if (defaultListener != null) {
            defaultListener.onDecoderBuffering(videoId, buffering, playerParams);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onDecoderBuffering(videoId, buffering, playerParams);
        }
    }

    @Override
    public final void onDecoderBuffering(boolean buffering) {
        // The boolean-only overload reaches only the wrapped listener.
        if (wrappedListener != null) {
            wrappedListener.onDecoderBuffering(buffering);
        }
    }

    @Override
    public final void onPlayRelease(String videoId) {
        // Forwarding only: release does not touch the flag caches or the tracker maps.
        if (wrappedListener != null) {
            wrappedListener.onPlayRelease(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onPlayRelease(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayRelease(videoId);
        }
    }

    @Override
    public final void onSpeedChanged(String videoId, float speed) {
        // The speed is forwarded only. The failure report reads playback speed from the player
        // context instead.
        if (wrappedListener != null) {
            wrappedListener.onSpeedChanged(videoId, speed);
        }
        if (defaultListener != null) {
            defaultListener.onSpeedChanged(videoId, speed);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onSpeedChanged(videoId, speed);
        }
    }

    @Override
    public final void onPlayProgressChange(String videoId, long position, long duration) {
        // Position and duration are forwarded only. Progress counts used by the stop report come
        // from the tracker.
        if (wrappedListener != null) {
            wrappedListener.onPlayProgressChange(videoId, position, duration);
        }

        if (defaultListener != null) {
            defaultListener.onPlayProgressChange(videoId, position, duration);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayProgressChange(videoId, position, duration);
        }
    }

    @Override
    public final void onPlayProgressChange(float progress) {
        // The float-progress overload reaches only the wrapped listener.
        if (wrappedListener != null) {
            wrappedListener.onPlayProgressChange(progress);
        }
    }

    @Override
    public final void onBufferedTimeMs(String videoId, long timeMs) {
        // The buffered time is passed through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onBufferedTimeMs(videoId, timeMs);
        }
        if (defaultListener != null) {
            defaultListener.onBufferedTimeMs(videoId, timeMs);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onBufferedTimeMs(videoId, timeMs);
        }
    }

    @Override
    public final void onBufferedPercent(String videoId, long bufferedSize, int percent) {
        // The buffered size and percent are passed through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onBufferedPercent(videoId, bufferedSize, percent);
        }
        if (defaultListener != null) {
            defaultListener.onBufferedPercent(videoId, bufferedSize, percent);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onBufferedPercent(videoId, bufferedSize, percent);
        }
    }

    @Override
    public final void onPlayerInternalEvent(String videoId, int event, JSONObject json) {
        // The event code and JSON are passed through unchanged to all three targets.
        if (wrappedListener != null) {
            wrappedListener.onPlayerInternalEvent(videoId, event, json);
        }
        if (defaultListener != null) {
            defaultListener.onPlayerInternalEvent(videoId, event, json);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayerInternalEvent(videoId, event, json);
        }
    }

    @Override
    public final void onMaskInfoCallback(String videoId, MaskInfo maskInfo) {
        // Not forwarded to the list listeners.
        if (wrappedListener != null) {
            wrappedListener.onMaskInfoCallback(videoId, maskInfo);
        }
        if (defaultListener != null) {
            defaultListener.onMaskInfoCallback(videoId, maskInfo);
        }
    }

    @Override
    public final void onPlayPrepared(String videoId) {
        // No report is tied to this callback: reporting begins at the session-params
        // onPreparePlay.
        if (wrappedListener != null) {
            wrappedListener.onPlayPrepared(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onPlayPrepared(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayPrepared(videoId);
        }
    }

    @Override
    public final void onPlayPrepare(String videoId) {
        // Plain fan-out to all three targets with no report.
        if (wrappedListener != null) {
            wrappedListener.onPlayPrepare(videoId);
        }
        if (defaultListener != null) {
            defaultListener.onPlayPrepare(videoId);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onPlayPrepare(videoId);
        }
    }

    @Override
    public final void onSeekStart(String videoId, int seekTo, float progress) {
        // Unlike the other reports, this one does not need a wrapped listener and has no force
        // override. Only canReport() and isPrerenderEnabled() gate it.
        if (canReport() && getPlayConfig().isPrerenderEnabled()) {
            PlayReporter.getInstance().reportSeekStart(videoId, seekTo);
        }
        if (wrappedListener != null) {
            wrappedListener.onSeekStart(videoId, seekTo, progress);
        }
        if (defaultListener != null) {
            defaultListener.onSeekStart(videoId, seekTo, progress);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onSeekStart(videoId, seekTo, progress);
        }
    }

    @Override
    public final void onSeekEnd(String videoId, boolean success) {
        // The seek count feeds the stop report. For example, two finished seeks after prepare give
        // a seek time of 2, and failed seeks count too because success is not checked.
        if (canReport() && getPlayConfig().isPrerenderEnabled()) {
            int seekCount = PlayStatsTracker.getSeekCount(videoId);
            PlayStatsTracker.setSeekCount(videoId, seekCount + 1);
            PlayReporter.getInstance();
        }
        // Listeners are told after the seek count is updated.
        if (wrappedListener != null) {
            wrappedListener.onSeekEnd(videoId, success);
        }
        if (defaultListener != null) {
            defaultListener.onSeekEnd(videoId, success);
        }
        for (com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener listener : listeners) {
            listener.onSeekEnd(videoId, success);
        }
    }

    @Override
    public void onFrameAboutToBeRendered(int frameType, long pts, long timestamp, Map params) {
    }
}
