package com.ss.ttm.player;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's native player as the app drives it: options by key, volume, mute, looping and
 * speed. No media is decoded here, so position and video size stay 0.
 */
public class MediaPlayer {
    /** Native player type 0 is the platform's own player. */
    public static final int TYPE_OS = 0;

    private final int playerType;
    private final ConcurrentHashMap<Integer, Integer> intOptions = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, String> stringOptions = new ConcurrentHashMap<>();
    private volatile boolean mute;
    private volatile boolean looping;
    private volatile float leftVolume = 1.0f;
    private volatile float rightVolume = 1.0f;
    private volatile PlaybackParams playbackParams;

    public MediaPlayer(int playerType) {
        this.playerType = playerType;
    }

    public int getPlayerType() {
        return playerType;
    }

    public boolean isOSPlayer() {
        return playerType == TYPE_OS;
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key, int defaultValue) {
        Integer value = intOptions.get(key);
        return value != null ? value : defaultValue;
    }

    public void setStringOption(int key, String value) {
        if (value == null) {
            stringOptions.remove(key);
        } else {
            stringOptions.put(key, value);
        }
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlaybackParams(PlaybackParams params) {
        playbackParams = params;
    }

    /** Duration of the media in ms; no media is decoded here, so it stays 0 like the position. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
