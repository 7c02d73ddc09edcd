/*
 * Mirrors option values between a Java cache and a native config reached through a handle. Each
 * setter wraps its value in a type-tagged OptionResult, caches it under its id, and pushes it to
 * native only while the handle is nonzero. Getters answer from the cache first, then from native,
 * then fall back to the default or null. The constructor creates the handle from the parent's
 * handle, and release zeroes it, after which only the cache is used.
 */
package com.tiktok.calvimex.configcenter;

import app.feed.OptionResult;
import app.feed.OptionStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 普通配置中心
 * 对应于JNI层的配置中心。
 */
public class NormalConfig implements OptionStore {

    /**
     * Ids are autoboxed and every stored OptionResult is non-null, so this ConcurrentHashMap,
     * which rejects null keys and values, accepts each put. A later set for the same id replaces
     * the earlier entry.
     */
    public Map<Integer, OptionResult> options = new ConcurrentHashMap<>();


    /**
     * A value of 0 means no native config, as after release; every native call below is guarded by
     * this check.
     */
    public long handle;

    /**
     * parent must be non-null, since its handle is read first. createConfig is called from this
     * constructor, so an override runs before subclass fields are initialized and must not rely on
     * them.
     */
    public NormalConfig(OptionStore parent) {
        this.handle = createConfig(parent.getNativeHandle());
    }

    public long createConfig(long parentHandle) {
        return _create(parentHandle, 2);
    }

    @Override
    public long getNativeHandle() { return handle; }


    @Override
    public OptionResult setIntOption(int uniqueOptionID, int optionValue) {
        // Type code 1 marks an int; the other setters use 2 for long, 3 for float, 4 for string
        // and 5 for json, each with the same last argument 2. For example, setIntOption(7, 3)
        // caches OptionResult(7, 3, 1, 2) under 7.
        OptionResult option = new OptionResult(uniqueOptionID, (Object)optionValue, 1, 2);
        options.put(uniqueOptionID, option);
        if (handle != 0L) {
            _setIntOption(handle, uniqueOptionID, optionValue);
        }
        return option;
    }

    @Override
    public OptionResult setFloatOption(int uniqueOptionID, float optionValue) {
        OptionResult option = new OptionResult(uniqueOptionID, (Object)optionValue, 3, 2);
        options.put(uniqueOptionID, option);
        if (handle != 0L) {
            _setFloatOption(handle, uniqueOptionID, optionValue);
        }
        return option;
    }

    @Override
    public float getFloatOption(int uniqueOptionID, float defaultOptionValue) {
        OptionResult option = options.get(uniqueOptionID);
        if (option != null) {
            // The cached payload is cast to Float, so the id must have been written through
            // setFloatOption. An entry from another setter holds a different boxed type, and the
            // cast throws ClassCastException.
            return (float)((Float)option.payload);
        }
        return handle != 0L ? _getFloatOption(handle, uniqueOptionID, defaultOptionValue) : defaultOptionValue;
    }

    @Override
    public OptionResult setStringOption(int uniqueOptionID, String optionValue) {
        OptionResult option = new OptionResult(uniqueOptionID, (Object)optionValue, 4, 2);
        options.put(uniqueOptionID, option);
        if (handle != 0L) {
            _setStringOption(handle, uniqueOptionID, optionValue);
        }
        return option;
    }

    @Override
    public String getStringOption(int uniqueOptionID) {
        OptionResult option = options.get(uniqueOptionID);
        if (option != null) {
            return (String)option.payload;
        }
        // With no cached entry and no handle, the result is null.
        return handle != 0L ? _getStringOption(handle, uniqueOptionID) : null;
    }

    @Override
    public final OptionResult setJsonOption(int uniqueOptionID, JSONObject jsonOptionValue) {
        OptionResult option = new OptionResult(uniqueOptionID, (Object)jsonOptionValue, 5, 2);
        options.put(uniqueOptionID, option);
        if (handle != 0L) {
            _setJsonOption(handle, uniqueOptionID, jsonOptionValue);
        }
        return option;
    }

    @Override
    public void remove(int uniqueOptionID) {
        options.remove(uniqueOptionID);
        if (handle != 0L) {
            _remove(handle, uniqueOptionID);
        }
    }

    @Override
    public void release() {
        if (handle != 0L) {
            _release(handle);
            // Zeroing after the native release makes a second call do nothing, and later calls
            // skip the freed handle. Cached values stay readable.
            handle = 0L;
        }
    }

    @Override
    public OptionResult setLongOption(int uniqueOptionID, long optionValue) {
        OptionResult option = new OptionResult(uniqueOptionID, (Object)optionValue, 2, 2);
        options.put(uniqueOptionID, option);
        if (handle != 0L) {
            _setLongOption(handle, uniqueOptionID, optionValue);
        }
        return option;
    }

    @Override
    public long getLongOption(int uniqueOptionID, long defaultOptionValue) {
        OptionResult option = options.get(uniqueOptionID);
        if (option != null) {
            return ((Long)option.payload).longValue();
        }
        return handle != 0L ? _getLongOption(handle, uniqueOptionID, defaultOptionValue) : defaultOptionValue;
    }

    private final native long _create(long parentHandle, int scope);

    private final native boolean _isKeySet(long handle, int uniqueOptionID);

    private final native int _getIntOption(long handle, int uniqueOptionID, int defaultOptionValue);

    private final native void _resetOptions(long handle, Map options);

    private final native void _setIntOption(long handle, int uniqueOptionID, int optionValue);

    private final native float _getFloatOption(long handle, int uniqueOptionID, float defaultOptionValue);

    private final native String _getStringOption(long handle, int uniqueOptionID);

    private final native void _setFloatOption(long handle, int uniqueOptionID, float optionValue);

    private final native void _setStringOption(long handle, int uniqueOptionID, String optionValue);

    private final native void _setJsonOption(long handle, int uniqueOptionID, JSONObject jsonOptionValue);

    private final native void _remove(long handle, int uniqueOptionID);

    private final native void _release(long handle);

    private final native void _setLongOption(long handle, int uniqueOptionID, long optionValue);

    private final native long _getLongOption(long handle, int uniqueOptionID, long defaultOptionValue);

    private final native void _reset(long handle);
}
