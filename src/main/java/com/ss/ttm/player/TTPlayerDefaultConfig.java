/*
 * Option store whose only field is a handle to a native default config. The handle comes from
 * TTPlayer._createDefaultConfig at construction, and getNativeHandle exposes it.
 * TTPlayerConfigFactory wraps an instance in a NormalConfig.
 */
package com.ss.ttm.player;

import app.feed.OptionResult;
import app.feed.OptionStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TTPlayerDefaultConfig implements OptionStore {
    /**
     * Final and set only in the constructor, so the handle cannot change once the object is built.
     */
    public final long mNativeHandle;

    public TTPlayerDefaultConfig() {
        // Each new instance asks the native side for its own config, so two instances hold two
        // separate handles.
        mNativeHandle = TTPlayer._createDefaultConfig();
    }

    @Override
    public long getNativeHandle() {
        // Returns the same value for the whole life of the object, because the field is final.
        return mNativeHandle;
    }

    @Override
    public void release() {
    }

    @Override
    public void remove(int key) {

    }

    public void reset() {

    }

    public void resetOptions(HashMap<Integer, Object> options) {

    }

    @Override
    public OptionResult setIntOption(int key, int intValue) {
        return null;
    }

    public int getIntOption(int key, int defaultValue) {
        return 0;
    }

    @Override
    public OptionResult setFloatOption(int key, float floatValue) {
        return null;
    }

    @Override
    public float getFloatOption(int key, float defaultValue) {
        return 0;
    }

    @Override
    public OptionResult setLongOption(int key, long longValue) {
        return null;
    }

    @Override
    public long getLongOption(int key, long defaultValue) {
        return 0;
    }

    @Override
    public OptionResult setStringOption(int key, String strValue) {
        return null;
    }

    @Override
    public String getStringOption(int key) {
        return null;
    }

    @Override
    public OptionResult setJsonOption(int key, JSONObject jsonObject) {
        return null;
    }

    public OptionResult getOption(int key) {
        return null;
    }

    public Map<Integer, OptionResult> getItemMap() {
        return null;
    }

    public boolean isKeySet(int key) {
        return false;
    }
}
