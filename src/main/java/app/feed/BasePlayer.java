/*
 * Holds a player's settings and pushes them into a native MediaPlayer, so callers can set options
 * before or after a player exists. Setters store each value in a field and, when a player is
 * present, also forward it at once under a native option key. applyOptions later replays the
 * stored values onto a freshly created player. Long, float and string options are routed instead
 * through optionSetter, with results sent to optionHandler, and each route is gated by its own
 * enabled flag. Type checks map the native player type through toPlayerType and fall back to the
 * playerType field when no player exists.
 */
package app.feed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.MediaPlayer;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttm.player.TTPlayerConfiger;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the native player through createMediaPlayer; most callbacks here are empty
 * hooks for them to override.
 */
public abstract class BasePlayer implements PlayerApi {
    public BasePlayerListener listener;
    public int decodeType;
    public int audioOutput;
    public int videoOutput;
    public String optionString;
    public int engineMode;
    public Context appContext;
    public MediaPlayer mediaPlayer;
    public int playerType;
    public HashMap<Integer, Integer> intOptions;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    public int seekTarget;
    public int playState;
    public PlaybackParams playbackParams;
    public int seekCount;
    public int sessionId;
    public int retry;
    public boolean started;
    public String[] optionKeys;
    public boolean moduleChecked;
    public boolean released;
    public boolean resumed;
    public boolean speedSupported;
    public boolean paused;
    public boolean completed;
    public boolean prepared;
    public long lastSeekTimeMs;
    public boolean buffering;
    public boolean lockedFlag;
    public int pendingState;
    public VideoSource source;
    public int sourceType;
    public boolean looping;
    public boolean muted;
    public int bufferedPercent;
    public PositionProvider positionHolder;
    public int bufferMinMs;
    public int bufferMaxMs;
    public int zoomMode;
    public int frameDropMode;
    public long lastUpdateTime;
    public int extraOption3;
    public int extraOption4;
    public int extraOption5;
    public boolean extraFlag;
    public int frameCount;
    public ErrorEvent eventListener;
    public OptionSetter optionSetter;
    public OptionHandler optionHandler;
    public int engineState;
    public boolean longOptionsEnabled;
    public boolean floatOptionsEnabled;
    public boolean stringOptionsEnabled;
    public PlayerEngineInfo engineInfo;
    public String tag;
    public String subTag;
    public int loadedIndex;
    public int cachedIndex;
    public String proxyHost;
    public String dataSource;
    public String fileKey;
    public int bufferMode;
    public int streamType;
    public boolean visible;
    public float leftVolume;
    public float rightVolume;
    public boolean soundEnabled;
    public int maxFps;
    public int cachedFrameCount;
    public int cachedBufferSize;
    public int cachedDuration;
    public int extraOption1;
    public int extraOption2;
    public OptionTarget optionTarget;
    public OptionTarget optionHolder;
    public String cacheDir;
    public String mediaKey;
    public String mediaTitle;

    /**
     * The -1 defaults act as "unset" markers. Volumes below 0 are skipped by applyOptions, and
     * negative extraOption1/2 are not sent. Negative cached values are fetched lazily by
     * getCacheInt, and a negative streamType is left out of fillOptionMap.
     */
    public BasePlayer() {
        tag = "";
        subTag = "";
        loadedIndex = -1;
        cachedIndex = -1;
        proxyHost = "";
        dataSource = "";
        fileKey = "";
        bufferMode = 1;
        streamType = -1;
        visible = true;
        leftVolume = -1.0f;
        rightVolume = -1.0f;
        soundEnabled = true;
        maxFps = 30;
        cachedFrameCount = -1;
        cachedBufferSize = -1;
        cachedDuration = -1;
        extraOption1 = -1;
        extraOption2 = -1;
        optionTarget = OptionTarget.DEFAULT;
        optionHolder = OptionTarget.DEFAULT;
        cacheDir = "";
        mediaKey = "";
        mediaTitle = "";
    }

    // Maps the native player type reported by MediaPlayer to the engine's player type.
    public static int toPlayerType(int type) {
        // Example: native 0 gives 2, 1 gives 0 and 2 gives 1, while 3 to 5 pass through unchanged;
        // any other value throws, and that exception also escapes from isPlayerType.
        switch (type) {
            case 0:
                return 2;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        throw new RuntimeException("");
    }

    /**
     * With no player this does nothing; setMute still records the flag, so applyOptions can replay
     * it later. OS players have no mute call here, so mute is emulated by setting both channels to
     * 0 or 1, and exceptions from that call are swallowed.
     */
    private void applyMute(boolean isMute) {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isOSPlayer()) {
            mediaPlayer.setIsMute(isMute);
            return;
        }
        float vol = isMute ? 0.0f : 1.0f;
        try {
            mediaPlayer.setVolume(vol, vol);
        } catch (Exception ignored) {
        }
    }

    /**
     * When long options are enabled, the holder is queried for key 668 with a fallback of 0, so
     * def is returned only while long options are disabled.
     */
    public final long getLongOption(long def) {
        if (longOptionsEnabled) {
            return optionHolder.getLongOption(668, 0L);
        }
        return def;
    }

    /**
     * The values are stored before being applied, so a later applyOptions can replay them;
     * applyVolume does nothing while there is no player.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        VideoEngineLogger.info("TTVideoEngine", "setVolume left:" + leftVolume + " right:" + rightVolume);

        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;

        applyVolume(leftVolume, rightVolume);
    }

    /**
     * When float options are disabled, the call is dropped silently and optionHandler sees no
     * result.
     */
    public void setFloatOption(int key, float val) {
        if (!floatOptionsEnabled) return;
        optionHandler.onOptionResult(optionSetter.setFloatOption(key, val));
    }

    /**
     * The nested ifs dispatch on key. Keys 3, 7, 27, 28, 85, 100, 340, 415 and 480 store into
     * fields, and several are forwarded under different native keys (7 to 59, 100 to 196, 340 to
     * 98, 415 to 94, 480 to 261). Key 117 only writes global config. Keys with no branch are
     * ignored.
     */
    public void setIntOption(int key, int val) {
        if (key != 3) {
            if (key != 7) {
                if (key != 27) {
                    if (key != 28) {
                        if (key != 85) {
                            if (key != 100) {
                                if (key != 117) {
                                    if (key != 340) {
                                        if (key != 415) {
                                            if (key != 480) {
                                                // Keys 5001 to 5005 are forwarded only when the raw
                                                // native type, not the mapped one, is 5; otherwise
                                                // applyOptions sends them later if playerType is 5.
                                                switch (key) {
                                                    case 5001:
                                                        extraOption1 = val;
                                                        if (mediaPlayer != null &&
                                                                mediaPlayer.getPlayerType() == 5) {
                                                            mediaPlayer.setIntOption(5001, val);
                                                        }
                                                        break;
                                                    case 5002:
                                                        extraOption2 = val;
                                                        if (mediaPlayer != null &&
                                                                mediaPlayer.getPlayerType() == 5) {
                                                            mediaPlayer.setIntOption(5002, val);
                                                        }
                                                        break;
                                                    case 5003:
                                                        extraOption3 = val;
                                                        if (mediaPlayer != null &&
                                                                mediaPlayer.getPlayerType() == 5) {
                                                            mediaPlayer.setIntOption(5003, val);
                                                        }
                                                        break;
                                                    case 5004:
                                                        extraOption4 = val;
                                                        if (mediaPlayer != null &&
                                                                mediaPlayer.getPlayerType() == 5) {
                                                            mediaPlayer.setIntOption(5004, val);
                                                        }
                                                        break;
                                                    case 5005:
                                                        extraOption5 = val;
                                                        if (mediaPlayer != null &&
                                                                mediaPlayer.getPlayerType() == 5) {
                                                            mediaPlayer.setIntOption(5005, val);
                                                        }
                                                        break;
                                                    case 5010:
                                                        extraFlag = val != 0;
                                                        break;
                                                }
                                            } else {
                                                frameDropMode = val;
                                                // Stamps the time of the last frame-drop mode
                                                // change.
                                                lastUpdateTime = System.currentTimeMillis();
                                                if (mediaPlayer != null) {
                                                    mediaPlayer.setIntOption(261, val);
                                                }
                                            }
                                        } else {
                                            audioOutput = val;
                                            if (mediaPlayer != null) {
                                                mediaPlayer.setIntOption(94, val);
                                            }
                                        }
                                    } else {
                                        videoOutput = val;
                                        if (mediaPlayer != null) {
                                            mediaPlayer.setIntOption(98, val);
                                        }
                                    }
                                } else {
                                    // Key 117 is not kept in a field, so applyOptions cannot
                                    // replay it; it lives only in the global configuration.
                                    TTPlayerConfiger.setValue(4, val);
                                }
                            } else {
                                soundEnabled = val != 0;
                                if (mediaPlayer != null) {
                                    // The native value is inverted: val 1 (sound on) sends 0, and
                                    // val 0 sends 1.
                                    mediaPlayer.setIntOption(196, val == 0 ? 1 : 0);
                                }
                            }
                        } else {
                            streamType = val;
                        }
                    } else {
                        maxFps = val;
                    }
                } else {
                    zoomMode = val;
                }
            } else {
                // engineInfo must be non-null here. This value also decides whether applyOptions
                // sends buffer bounds, and applyHardwareDecode re-sends it.
                engineInfo.hardwareDecode = val;
                VideoEngineLogger.info("TTVideoEngine", "hardware enable = " +
                        engineInfo.hardwareDecode);
                if (mediaPlayer != null) {
                    mediaPlayer.setIntOption(59, val);
                }
            }
        } else {
            decodeType = val;
            // decodeType is also written under key 11 by fillOptionMap.
            TTPlayerConfiger.setValue(11, val);
        }
    }

    public void setLongOption(int key, long val) {
        if (!longOptionsEnabled) return;
        optionHandler.onOptionResult(optionSetter.setLongOption(key, val));
    }

    /**
     * Key 5000 is handled before the enabled check, so it is stored even while string options are
     * disabled; applyOptions replays it for player type 5.
     */
    public void setStringOption(int key, String val) {
        if (key == 5000) {
            if (mediaPlayer != null && mediaPlayer.getPlayerType() == 5) {
                mediaPlayer.setStringOption(5000, val);
            }
            optionString = val;
            return;
        }
        if (!stringOptionsEnabled) return;
        optionHandler.onOptionResult(optionSetter.setStringOption(key, val));
    }

    public void setEventListener(ErrorEvent listener) {
    }

    public void setMediaPlayer(MediaPlayer mp) {
    }

    /**
     * The params are stored even without a player. The call is skipped for mapped type 2 when the
     * SDK is below 23 or speed is unsupported, and a NullPointerException from the native call is
     * swallowed.
     */
    public void setPlaybackParams(PlaybackParams params) {
        playbackParams = params;
        if (mediaPlayer == null) return;
        try {
            if (isPlayerType(2)
                    && (Build.VERSION.SDK_INT < 23 || !speedSupported)) return;
            mediaPlayer.setPlaybackParams(params);
        } catch (NullPointerException ignored) {
        }
    }

    public final void setTag(String t) {
        VideoEngineLogger.info("TTVideoEngine", "setTag: " + t);
        tag = t;
    }

    /**
     * Example: playerType 1 gives {2:1, 1:1, 26:0}, while playerType 5 gives {2:0, 1:0, 26:1}. Key
     * 27 is added only for a non-negative streamType, and a null map is ignored.
     */
    public final void fillOptionMap(Map<Integer, Integer> map) {
        if (map == null) return;
        map.put(Integer.valueOf(2), playerType == 1 ? 1 : 0);
        map.put(Integer.valueOf(1), (playerType == 2 || playerType == 5) ? 0 : 1);
        map.put(Integer.valueOf(26), playerType == 5 ? 1 : 0);
        map.put(11, decodeType);
        map.put(100, bufferMode);
        if (streamType >= 0) {
            map.put(27, streamType);
        }
    }

    public boolean onPlayerInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    public final float getFloatOption(int key, float def) {
        if (floatOptionsEnabled) {
            // The holder is queried with a fixed 0.0f fallback; def is used only when float
            // options are disabled.
            return optionHolder.getFloatOption(key, 0.0f);
        }
        return def;
    }

    // On non-OS players with audio output 0, a non-zero left volume maps to full volume on both channels
    // and the integer part of the left volume is written to the music stream.
    public final void applyVolume(float left, float right) {
        // Without a player nothing happens. In the branch below, left 0.5 writes (int) 0.5 = 0 to
        // the music stream and sends 1, 1 to the player. Left 0 writes 0 and sends 0 with right
        // unchanged. On streaming types both values pass through untouched.
        MediaPlayer player = mediaPlayer;
        if (player == null) return;
        if (audioOutput == 0 && !isStreaming()) {
            float leftVal = 1.0f;
            if (left != 0.0f) {
                right = 1.0f;
            } else {
                leftVal = left;
            }
            AudioManager audioMgr = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioMgr != null) {
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, (int) left, 0);
            }
            left = leftVal;
        }
        player.setVolume(left, right);
    }

    public void onMediaPlayerReady(MediaPlayer mp) {
    }

    public void onPlayerEvent(MediaPlayer mp, int what, int extra) {
    }

    public final void setSubTag(String t) {
        VideoEngineLogger.info("TTVideoEngine", "setSubTag: " + t);
        subTag = t;
    }

    /**
     * The holder is queried without a fallback, so def is returned only while string options are
     * disabled.
     */
    public final String getStringOption(int key, String def) {
        if (stringOptionsEnabled) {
            return optionHolder.getStringOption(key);
        }
        return def;
    }

    public void setMute(boolean isMute) {
        VideoEngineLogger.info("TTVideoEngine", String.format("setIsMute:%s", isMute));
        // The flag is kept so that isMuted can answer without a player and applyOptions can
        // reapply it.
        muted = isMute;
        applyMute(isMute);
    }

    /**
     * Keys 43 to 46 are read from the native player once and then cached; a negative native result
     * stays uncached and is retried on the next call. Keys 48 and 49 return the music stream's max
     * and current volume: -1 without a context, and 0 if the manager is missing or reports a
     * negative value. Any throwable, and any unknown key, gives -1.
     */
    public int getCacheInt(int key) {
        MediaPlayer player = mediaPlayer;
        try {
            switch (key) {
                case 43:
                    if (engineInfo.decoderType < 0 && player != null) {
                        engineInfo.decoderType = player.getIntOption(157, -1);
                    }
                    return engineInfo.decoderType;
                case 44:
                    if (cachedFrameCount < 0 && player != null) {
                        cachedFrameCount = player.getIntOption(158, -1);
                    }
                    return cachedFrameCount;
                case 45:
                    if (cachedBufferSize < 0 && player != null) {
                        cachedBufferSize = player.getIntOption(141, -1);
                    }
                    return cachedBufferSize;
                case 46:
                    if (cachedDuration < 0 && player != null) {
                        cachedDuration = player.getIntOption(140, -1);
                    }
                    return cachedDuration;
                case 47:
                    return playerType;
                case 48: {
                    Context context = appContext;
                    if (context == null) return -1;
                    AudioManager mgr = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    if (mgr != null) {
                        int max = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        if (max >= 0) return max;
                    }
                    return 0;
                }
                case 49: {
                    Context context = appContext;
                    if (context == null) return -1;
                    AudioManager mgr = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    if (mgr != null) {
                        int vol = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (vol >= 0) return vol;
                    }
                    return 0;
                }
                case 50:
                    return engineInfo.audioMode;
                case 51:
                    return bufferedPercent;
                case 52:
                    return player != null ? player.getCurrentPosition() : 0;
                case 53:
                    return positionHolder != null ? positionHolder.getPosition() : -1;
                case 54:
                    return cachedIndex;
                case 55:
                    return playState;
                case 56:
                    return engineInfo.engineFlag;
                case 57:
                    return engineInfo.engineState;
                case 480:
                    return frameDropMode;
                default:
                    return -1;
            }
        } catch (Throwable e) {
            return -1;
        }
    }

    public void setVideoSize(int width, int height) {
    }

    /**
     * looping is always stored, but it is not forwarded when engineMode is 1 and the player is a
     * streaming type.
     */
    public void setLooping(boolean loop) {
        VideoEngineLogger.info("TTVideoEngine", "setLooping:" + loop);
        looping = loop;
        if (mediaPlayer == null) return;
        if (engineMode == 1 && isStreaming()) return;
        mediaPlayer.setLooping(looping);
    }

    public long getLongValue(int index) {
        return -1L;
    }

    public float getFloatValue(int index) {
        return 0.0f;
    }

    public String getStringValue(int index) {
        return "";
    }

    public void configure(boolean flag) {
    }

    public boolean canSetIntOption(int key, int val) {
        return false;
    }

    public void onIntOptionChanged(int key, int val) {
    }

    public Surface getSurface() {
        return surface;
    }

    public float getScreenBrightness() {
        return ScreenUtil.getBrightness(appContext);
    }

    public boolean isMuted() {
        // The native player is asked only when engineState is 3 and either video info is enabled
        // or playState is 2; otherwise the stored flag answers.
        if (engineInfo.engineState == 3 && (engineInfo.videoInfoEnabled || playState == 2)) {
            return mediaPlayer != null ? mediaPlayer.isMute() : this.muted;
        }
        return this.muted;
    }

    public void onDisplayModeChanged(int mode) {
    }

    public void onVideoSizeChanged(int degrees) {
    }

    /**
     * Example: with a native player reporting 0, toPlayerType gives 2, so isPlayerType(2) is true;
     * with no player the playerType field is compared directly.
     */
    public final boolean isPlayerType(int type) {
        MediaPlayer player = mediaPlayer;
        return (player != null ? toPlayerType(player.getPlayerType()) : playerType) == type;
    }

    public final boolean isLooping() {
        return looping;
    }

    public final int getAudioMode() {
        return engineInfo.audioMode;
    }

    public final int getPlayState() {
        return playState;
    }

    public final int getEngineFlag() {
        return engineInfo.engineFlag;
    }

    /** Duration of the current media in ms, as the native player reports it; 0 without a player. */
    public int getPlaybackDuration() {
        MediaPlayer player = mediaPlayer;
        return player != null ? player.getDuration() : 0;
    }

    /**
     * This delegates so that subclasses can override getPlaybackDuration alone.
     */
    public int getDuration() {
        return getPlaybackDuration();
    }

    public final int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public final int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    public final int getProviderPosition() {
        return positionHolder != null ? positionHolder.getPosition() : 0;
    }

    public abstract MediaPlayer createMediaPlayer();

    /**
     * mediaPlayer must already be non-null, since it is dereferenced without a check. Stored
     * output, frame-drop and mute settings are replayed first, because setters called before the
     * player existed only changed fields.
     */
    public void applyOptions() {
        mediaPlayer.setIntOption(94, audioOutput);
        mediaPlayer.setIntOption(98, videoOutput);
        mediaPlayer.setIntOption(261, frameDropMode);

        applyMute(muted);

        // Volume comes after mute, so a volume from setVolume overrides the 1 that applyMute sets
        // on unmuted OS players; a muted OS player keeps its 0. The -1 defaults skip this step.
        if (leftVolume >= 0.0 && rightVolume >= 0.0 && !(muted && mediaPlayer.isOSPlayer())) {
            applyVolume(leftVolume, rightVolume);
        }

        // Buffer bounds are sent only when hardware decode is 1.
        if (engineInfo.hardwareDecode == 1) {
            mediaPlayer.setIntOption(182, bufferMinMs);
            mediaPlayer.setIntOption(181, bufferMaxMs);
        }

        // This checks the playerType field, not the native type. Values still at their unset
        // markers (null string, negative ints) are not sent.
        if (playerType == 5) {
            if (optionString != null) mediaPlayer.setStringOption(5000, optionString);
            if (extraOption1 >= 0) mediaPlayer.setIntOption(5001, extraOption1);
            if (extraOption2 >= 0) mediaPlayer.setIntOption(5002, extraOption2);
            if (extraOption3 >= 0) mediaPlayer.setIntOption(5003, extraOption3);
            if (extraOption4 >= 0) mediaPlayer.setIntOption(5004, extraOption4);
            if (extraOption5 >= 0) mediaPlayer.setIntOption(5005, extraOption5);
        }
    }

    public void applyHardwareDecode() {
        // This requires a non-null mediaPlayer, and it re-sends the value that setIntOption key 7
        // stored.
        mediaPlayer.setIntOption(59, engineInfo.hardwareDecode);
    }

    public void onStart() {
    }

    public void onRelease() {
    }

    public final boolean isStreaming() {
        // This is true for mapped types 0, 1, 3 and 4, and false for 2 and 5; applyVolume and
        // setLooping branch on it.
        return isPlayerType(0) || isPlayerType(1)
                || isPlayerType(3) || isPlayerType(4);
    }
}
