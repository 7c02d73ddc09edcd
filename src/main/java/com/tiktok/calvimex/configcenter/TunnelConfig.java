/*
 * Wraps a native player config handle supplied by the caller and routes int, float and long writes
 * by mode. In mode 0 each value goes to native at once; in any other mode an id-value pair is
 * appended to the matching queue for a later batch sync. Float and long reads always go to native,
 * so values still queued are not seen. String, JSON, remove and release do nothing, and every
 * setter returns null.
 */
package com.tiktok.calvimex.configcenter;

import app.feed.OptionResult;
import app.feed.OptionStore;

import android.util.Pair;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONObject;

/**
 * 特殊的配置中心
 * 在下面的设置中，如果Mode是0，就直接设置到JNI里去，否则就缓存下来，用于之后的同步。
 */
public class TunnelConfig implements OptionStore {

    /**
     * Supplied by the constructor and never freed by this class, since release is empty.
     */
    public final long tunnelPlayerConfig;

    public final int mode;

    /**
     * FIFO order keeps repeated writes to one id in the order they were made.
     */
    public final Queue<Pair<Integer, Integer>> intQueue = new LinkedList<>();

    public final Queue<Pair<Integer, Float>> floatQueue = new LinkedList<>();

    public final Queue<Pair<Integer, Long>> longQueue = new LinkedList<>();


    public TunnelConfig(long nativeConfigHandle, int mode) {
        this.tunnelPlayerConfig = nativeConfigHandle;
        this.mode = mode;
    }

    @Override
    public long getNativeHandle() {
        return tunnelPlayerConfig;
    }

    @Override
    public OptionResult setIntOption(int uniqueOptionID, int optionValue) {
        if (mode == 0) {
            _setIntOption(getNativeHandle(), uniqueOptionID, optionValue);
        } else {
            // For example, with mode 1, setIntOption(5, 10) adds (5, 10) here, and the native
            // config stays unchanged until a batch call sends it.
            intQueue.add(new Pair(uniqueOptionID, optionValue));
        }
        return null;
    }

    @Override
    public OptionResult setFloatOption(int uniqueOptionID, float optionValue) {
        if (mode == 0) {
            this._setFloatOption(this.getNativeHandle(), uniqueOptionID, optionValue);
        } else {
            this.floatQueue.add(new Pair(uniqueOptionID, optionValue));
        }
        return null;
    }

    @Override
    public float getFloatOption(int uniqueOptionID, float defaultOptionValue) {
        // Reads native directly, so a value still waiting in floatQueue has not reached native;
        // the native value or the default comes back instead.
        return this._getFloatOption(this.getNativeHandle(), uniqueOptionID, defaultOptionValue);
    }

    @Override
    public OptionResult setLongOption(int uniqueOptionID, long optionValue) {
        if (mode == 0) {
            this._setLongOption(this.getNativeHandle(), uniqueOptionID, optionValue);
        } else {
            this.longQueue.add(new Pair(uniqueOptionID, optionValue));
        }
        return null;
    }

    @Override
    public long getLongOption(int uniqueOptionID, long defaultOptionValue) {
        return this._getLongOption(this.getNativeHandle(), uniqueOptionID, defaultOptionValue);
    }

    @Override
    public OptionResult setStringOption(int uniqueOptionID, String optionValue) {
        return null;
    }

    @Override
    public String getStringOption(int uniqueOptionID) {
        return null;
    }

    @Override
    public OptionResult setJsonOption(int uniqueOptionID, JSONObject jsonOptionValue) {
        return null;
    }

    @Override
    public void remove(int uniqueOptionID) {

    }

    @Override
    public void release() {
    }

    /**
     * The batch setters take option ids and values as two separate arrays, the shape that queued
     * pairs can be unpacked into.
     */
    public native void _setLongOptions(long tunnelPlayerConfig, int[] keys, long[] values);

    public native void _setFloatOptions(long tunnelPlayerConfig, int[] keys, float[] values);

    public native void _setIntOptions(long tunnelPlayerConfig, int[] keys, int[] values);

    private native void _setLongOption(long tunnelPlayerConfig, int key, long value);

    private native long _getLongOption(long tunnelPlayerConfig, int key, long defaultValue);

    private native void _setFloatOption(long tunnelPlayerConfig, int key, float value);

    private native float _getFloatOption(long tunnelPlayerConfig, int key, float defaultValue);

    private native void _setIntOption(long tunnelPlayerConfig, int key, int value);

    public native int _getIntOption(long tunnelPlayerConfig, int key, int defaultValue);
}
