/*
 * Decides when the player may start or resume playback, from the buffered amount it reports.
 * shouldStartPlayback reads the LoadControlConfig captured at construction. It runs an older
 * speed-sampling strategy, a strategy-2 formula built on predicted bandwidth and stream bitrate,
 * or checkBufferReady. checkBufferReady keeps stall counts and adaptive thresholds in the fields
 * across calls, and reset clears that per-playback state.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.playerkit.model.LoadControlConfig;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.ttm.player.LoadControl;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public final class PlayerLoadControl extends LoadControl {
    /**
     * Set while a non-rebuffering check is waiting and cleared when one passes; in windowed mode
     * it stops speedCount rising more than once per wait.
     */
    public boolean decided;
    /**
     * Capacity of bufferWindow: the oldest sample is dropped when the queue size equals this
     * value.
     */
    public int historySize;
    public int videoDuration;
    /**
     * Held weakly, and every get() result is checked for null before use.
     */
    public WeakReference<PlayerContext> player;
    /**
     * Counts rebuffering samples whose measured speed beat the speed threshold; cleared when the
     * old strategy allows playback, or by reset.
     */
    public int latestSpeedHits;
    public int filterStack;

    /**
     * Used when lowBuffer is set, highThreshold otherwise; both also cap the windowed sample
     * average.
     */
    public int lowThreshold = 200;
    public int highThreshold = 1000;

    /**
     * Caps the rebuffering threshold, which starts from baseDelay and grows by growthFactor per
     * stall.
     */
    public int maxThreshold = 5000;
    public float growthFactor = 9;
    public int baseDelay = 200;

    /**
     * When set and speedLimit is not -1, speedLimit replaces the low/high threshold in the
     * non-windowed start check.
     */
    public boolean hasSpeedLimit;
    public int speedLimit = -1;

    public int sampleBaseDelay = 100;

    /**
     * Chooses lowThreshold over highThreshold, and is the starting guess for whether media is
     * preloaded in strategy 2.
     */
    public boolean lowBuffer;
    public int speedCount;
    public boolean seeked;
    /**
     * 0 gives linear growth of the rebuffering threshold; any other value gives power growth.
     */
    public int phase;
    public int stallCount;
    public boolean inStallWindow;
    /**
     * Threshold fixed for the current wait; -1 means none is computed yet.
     */
    public long thresholdCurrent = -1;
    /**
     * Old-strategy sampling state: -1 marks a value unset, and all of them return to -1 when
     * playback is allowed.
     */
    public long playStartTime = -1;
    public long playStartPosition = -1;
    public long lastPosition = -1;
    public long lastTime = -1;
    public double downloadSpeed = -1.0;

    /**
     * Read once at construction; a null value sends every decision to checkBufferReady.
     */
    public LoadControlConfig config = PlayerExperimentConfigProvider.loadControlConfig.getValue();
    public Queue<Long> bufferWindow = new LinkedList();

    public PlayerLoadControl() {
    }

    /**
     * Returns whether the buffered amount `duration` is enough to start. A null or disabled
     * config, a strategy other than the old one or 2, and several missing strategy-2 inputs all
     * end in checkBufferReady.
     */
    @Override
    public final boolean shouldStartPlayback(long duration, float playSpeed, boolean onRebuffering) {
        if (config == null || !config.enable) {
            return checkBufferReady(duration, onRebuffering);
        } else if (config.enableStrategyOld()) {
            // After a seek this check comes first, whether or not the player is rebuffering.
            if (seeked && config != null && config.enableAdjustAfterSeek) {
                return duration >= config.minBufferThresholdAfterSeek;
            }

            if (onRebuffering) {
                // Once sampling has begun, an empty buffer never passes.
                if (duration == 0L && playStartTime != -1L) {
                    return false;
                }

                long currentTime = SystemClock.elapsedRealtime();
                if (playStartTime == -1L && playStartPosition == -1L) {
                    playStartTime = currentTime;
                    playStartPosition = duration;
                }

                // Speed is the buffer gained per elapsed millisecond. For example, 400 to 600 over
                // 100 ms gives 2.0, a hit against speedThreshold 1.5 at playSpeed 1.0. A shrinking
                // buffer takes no sample.
                if (lastPosition != -1L && lastTime != -1L && duration >= lastPosition) {
                    downloadSpeed = 1.0D * (double)(duration - lastPosition) / (double)(currentTime - lastTime);
                    double speedThreshold = (double)config.speedThreshold * (double)playSpeed;
                    if (config != null && config.enableStrategyOld() && config.enableLatestSpeedParam && downloadSpeed > speedThreshold) {
                        ++latestSpeedHits;
                    }
                }

                // Enough fast samples, plus the minimum-buffer curve when enabled, release
                // playback. All sampling state is then cleared so the next stall starts fresh.
                if (config != null && latestSpeedHits > config.latestSpeedFilterCnt
                        && (!config.enableMinBufferThreshold || duration >= computeMinBuffer())) {
                    playStartPosition = -1L;
                    playStartTime = -1L;
                    downloadSpeed = -1.0D;
                    lastPosition = -1L;
                    lastTime = -1L;
                    latestSpeedHits = 0;
                    return true;
                }

                // Otherwise this call becomes the previous sample for the next speed measurement.
                lastPosition = duration;
                lastTime = currentTime;
                return false;
            } else {
                // Outside rebuffering the fixed low/high threshold applies unless the
                // duration-based curve is enabled; both comparisons use >=.
                if (config == null || !config.enableAdjustWhenNotRebuffering) {
                    return duration >= (long)(lowBuffer ? lowThreshold : highThreshold);
                }
                return duration >= computeMinBuffer();
            }
        } else if (!config.enable || config.strategy != 2) {
            return checkBufferReady(duration, onRebuffering);
        } else {
            // Strategy 2: start threshold derived from predicted bandwidth and stream bitrate
            if (onRebuffering) {
                // Rebuffering in strategy 2 needs rmbParam; the block expression type then picks
                // the formula, and an unknown type falls back.
                if (config.rmbParam == null) {
                    return checkBufferReady(duration, onRebuffering);
                }

                int windowCount = EventFilter.SessionManager.getWindowCount(config.slidingWindow);
                int blockThreshold;
                switch (config.blockExprType) {
                    case 1:
                        blockThreshold = Math.min((int)((Math.log1p(windowCount) * 0.0 + 1.0) * 0.0), 0);
                        break;
                    case 2:
                        blockThreshold = (int)((1.0 - Math.cos(windowCount * 0.0)) * 0.0 / 2.0);
                        break;
                    default:
                        return checkBufferReady(duration, onRebuffering);
                }

                if (blockThreshold != -1) {
                    return duration > (long)blockThreshold;
                } else {
                    return checkBufferReady(duration, onRebuffering);
                }
            } else {
                PlayerContext player = this.player.get();
                if (player == null) {
                    return checkBufferReady(duration, onRebuffering);
                }

                // lowBuffer is the preload guess unless a session with a URL model exists and
                // validCacheSize is positive; then the cache checker decides.
                boolean preloaded = lowBuffer;
                String sessionKey = player.getSessionKey();
                if (!TextUtils.isEmpty(sessionKey)) {
                    Session session = VideoSessionManager.INSTANCE.getSession(sessionKey);
                    if (session != null && session.urlModel != null && config.validCacheSize > 0) {
                        preloaded = PlayerConfigHolder.INSTANCE.getCacheChecker().check(session.urlModel, config.validCacheSize);
                    }
                }

                if ((preloaded ? config.preloadParam : config.nonPreloadParam) == null) {
                    return checkBufferReady(duration, onRebuffering);
                }

                switch (config.startExprType) {
                    case 1:
                    case 2: {
                        ISpeedCalculator calculator = SimKitServiceLocator.getService().getSpeedCalculator();
                        PlayerContext current = this.player.get();
                        int startThreshold;
                        // Needs a speed calculator, a live player, a positive predicted speed and
                        // a positive audio plus video bitrate; a missing bitrate counts as 0.
                        if (calculator != null && current != null && current.getPlayer() != null) {
                            int predictedSpeed = (int)calculator.L();
                            if (predictedSpeed > 0) {
                                Long audioBitrate = current.getLong(AudioBitrateKey.INSTANCE);
                                Long videoBitrate = current.getLong(VideoBitrateKey.INSTANCE);
                                long audio = audioBitrate != null ? audioBitrate : 0L;
                                long video = videoBitrate != null ? videoBitrate : 0L;
                                long totalBitrate = audio + video;
                                if (totalBitrate > 0L) {
                                    int windowCount = EventFilter.SessionManager.getWindowCount(config.slidingWindow);
                                    // Predicted speed decays with the sliding-window count: 1000
                                    // with bandwidthFactor 0.1 and 2 windows gives about 818.7.
                                    double bandwidth = predictedSpeed * Math.exp(-config.bandwidthFactor * windowCount);
                                    long bufferedDuration = current.getPlayer().getBufferedDuration();
                                    double bitrate = (double)totalBitrate;
                                    // While buffered media is at most earlyStallTime, bitrate is
                                    // inflated. With earlyStallTime 1000 the exponent is 0, so the
                                    // multiplier is bitrateFactorBase plus bitrateFactorCoff.
                                    if (bufferedDuration <= config.earlyStallTime) {
                                        bitrate *= config.bitrateFactorBase + config.bitrateFactorCoff
                                                * Math.exp(1.0 - config.earlyStallTime * 1.0 / 1000.0);
                                    }

                                    int rawThreshold;
                                    switch (config.startExprType) {
                                        case 1:
                                            // Blends a stall part and a cost part by sealBalance.
                                            // With earlyStallTime 1000, bandwidth/bitrate 0.5,
                                            // sealCostTimeMax 2000, duration 200 and balance 0.5,
                                            // the parts are 500 and 1200, giving 850.
                                            if (duration > config.earlyStallTime) {
                                                rawThreshold = config.sealMin;
                                            } else {
                                                double stallPart = (1.0 - bandwidth / bitrate) * config.earlyStallTime;
                                                double costPart = config.sealCostTimeMax * bandwidth / bitrate + duration;
                                                rawThreshold = (int)(stallPart * config.sealBalance
                                                        + costPart * (1.0 - config.sealBalance));
                                            }
                                            break;
                                        case 2: {
                                            // An S-curve through midpoint: both branches give
                                            // exactly midpoint at deviation 0, and tend to sealMin
                                            // for large negative and sealMax for large positive
                                            // deviation.
                                            double remaining = (config.earlyStallTime - duration) * 1.0
                                                    / (config.earlyStallTime + config.sealCostTimeMax);
                                            double midpoint = (1.0 - remaining) * config.earlyStallTime;
                                            double deviation = (bandwidth / bitrate - remaining)
                                                    * ((1.0 - config.sealBalance) * config.sealCostTimeMax
                                                    - config.sealBalance * config.earlyStallTime);
                                            if (duration >= config.earlyStallTime) {
                                                rawThreshold = config.sealMin;
                                            } else if (deviation <= 0.0) {
                                                rawThreshold = config.sealMin + (int)((midpoint - config.sealMin) * 2.0
                                                        / (Math.exp(deviation * -2.0 / (midpoint - config.sealMin)) + 1.0));
                                            } else {
                                                rawThreshold = config.sealMax - (int)((config.sealMax - midpoint) * 2.0
                                                        / (Math.exp(deviation * 2.0 / (config.sealMax - midpoint)) + 1.0));
                                            }
                                            break;
                                        }
                                        default:
                                            rawThreshold = 0;
                                            break;
                                    }

                                    // The expression's result is clamped to the range sealMin to
                                    // sealMax, and playback then needs strictly more buffer than
                                    // it.
                                    startThreshold = Math.min(Math.max(rawThreshold, config.sealMin), config.sealMax);
                                    if (startThreshold == -1) {
                                        startThreshold = Math.min((int)((Math.log1p(EventFilter.SessionManager.getWindowCount(config.slidingWindow))
                                                * 0.0 + 1.0) * 0.0), 0);
                                    }
                                } else {
                                    startThreshold = Math.min((int)((Math.log1p(EventFilter.SessionManager.getWindowCount(config.slidingWindow))
                                            * 0.0 + 1.0) * 0.0), 0);
                                }
                            } else {
                                startThreshold = Math.min((int)((Math.log1p(EventFilter.SessionManager.getWindowCount(config.slidingWindow))
                                        * 0.0 + 1.0) * 0.0), 0);
                            }
                        } else {
                            startThreshold = Math.min((int)((Math.log1p(EventFilter.SessionManager.getWindowCount(config.slidingWindow))
                                    * 0.0 + 1.0) * 0.0), 0);
                        }

                        if (startThreshold != -1) {
                            return duration > (long)startThreshold;
                        }

                        return checkBufferReady(duration, onRebuffering);
                    }
                    case 3: {
                        int startThreshold = Math.min((int)((Math.log1p(EventFilter.SessionManager.getWindowCount(config.slidingWindow))
                                * 0.0 + 1.0) * 0.0), 0);
                        if (startThreshold != -1) {
                            return duration > (long)startThreshold;
                        }

                        return checkBufferReady(duration, onRebuffering);
                    }
                    default:
                        return checkBufferReady(duration, onRebuffering);
                }
            }
        }
    }

    // Default buffering thresholds used when no other strategy decides
    private boolean checkBufferReady(long duration, boolean onRebuffering) {
        // While rebuffering, the threshold is computed once per stall and cached until playback
        // resumes. With baseDelay 200 and growthFactor 9, phase 0 gives 200 for the first stall
        // and 2000 for the second. Other phases give 200, then 200 times 2 to the 9th, capped to
        // 5000.
        if (onRebuffering) {
            long threshold;
            if (thresholdCurrent == -1L) {
                if (phase == 0) {
                    threshold = (long)Math.min((float)baseDelay + (float)stallCount * growthFactor * (float)baseDelay, (float)maxThreshold);
                } else {
                    threshold = (long)Math.min((double)baseDelay * Math.pow((double)(stallCount + 1), (double)growthFactor), (double)maxThreshold);
                }

                thresholdCurrent = threshold;
            }

            if (duration <= thresholdCurrent) {
                // stallCount rises only on a stall's first failing call, so repeated polls in one
                // wait count once.
                if (!inStallWindow) {
                    ++stallCount;
                }

                inStallWindow = true;
                return false;
            } else {
                // Passing ends the stall and clears the cached threshold, so the next stall
                // recomputes it with the new count.
                inStallWindow = false;
                thresholdCurrent = -1L;
                return true;
            }
        } else {
            // Not rebuffering: an experiment flag chooses a fixed threshold or a moving average of
            // adaptive samples.
            boolean windowed = (Boolean)PlayerExperimentConfigProvider.bufferWindowFlag.getValue();
            int limit;
            if (!windowed) {
                if (hasSpeedLimit && (limit = speedLimit) != -1) {
                    if (duration > (long)limit) {
                        decided = false;
                        return true;
                    }
                } else if (duration > (long)(lowBuffer ? lowThreshold : highThreshold)) {
                    decided = false;
                    return true;
                }

                if (!decided) {
                    decided = true;
                }

                return false;
            } else {
                long maxDelay = lowBuffer ? lowThreshold : highThreshold;
                // Samples grow with speedCount. With growthFactor 9, speedCount 1 gives 100 plus
                // 900, so 1000, capped to 200 when lowBuffer is set.
                long sample = (long)Math.min(sampleBaseDelay + speedCount * growthFactor * sampleBaseDelay, maxDelay);
                if (bufferWindow.size() == historySize) {
                    bufferWindow.remove();
                }

                bufferWindow.add(sample);

                long sum = 0L;
                for (Long value : bufferWindow) {
                    sum += value;
                }

                // The queue is non-empty after the add, so the division is defined; the average is
                // capped again by the low/high threshold.
                thresholdCurrent = Math.min(sum / bufferWindow.size(), maxDelay);
                if (duration <= thresholdCurrent) {
                    // speedCount rises once per wait, guarded by decided, which raises later
                    // samples.
                    if (!decided) {
                        ++speedCount;
                        decided = true;
                    }

                    return false;
                } else {
                    decided = false;
                    thresholdCurrent = -1L;
                    return true;
                }
            }
        }
    }

    /**
     * Computes (-1 / (paramA times (videoDuration/1000) to the paramB, plus paramC) + paramD)
     * times 1000. For example, A 1, B 1, C 0, D 2 and videoDuration 10000 give 1900. Without
     * config the result is highThreshold.
     */
    private double computeMinBuffer() {
        return config != null ? (-1.0D / (config.videoDurationParamA * Math.pow(videoDuration / 1000.0, config.videoDurationParamB) + config.videoDurationParamC) + config.videoDurationParamD) * 1000.0D : (double)highThreshold;
    }

    @Override
    public final int onCodecStackSelected(int type) {
        return 0;
    }

    /**
     * Only filter stack type 2 is overridden, with filterStack; codec and track selection return
     * 0.
     */
    @Override
    public final int onFilterStackSelected(int type) {
        return type != 2 ? 0 : filterStack;
    }

    @Override
    public final int onTrackSelected(int type) {
        return 0;
    }

    /**
     * Clears per-playback state with a fresh empty bufferWindow. Thresholds, phase, speed limit,
     * historySize, videoDuration, filterStack and config are kept.
     */
    public final void reset() {
        stallCount = 0;
        lowBuffer = false;
        inStallWindow = false;
        decided = false;
        thresholdCurrent = -1L;
        speedCount = 0;
        bufferWindow = new LinkedList();
        playStartPosition = -1L;
        playStartTime = -1L;
        downloadSpeed = -1.0D;
        lastPosition = -1L;
        lastTime = -1L;
        latestSpeedHits = 0;
        seeked = false;
    }
}
