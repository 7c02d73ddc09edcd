package com.ss.ttvideoengine;

import app.feed.CacheInfo;
import app.feed.LockStrategy;
import app.feed.PreloadTaskItem;
import app.feed.SwitchableLockMode;
import app.feed.VideoLogListener;

import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's side of the media data loader: the loader (LFF) and its configuration (LFFFF), the
 * lock that guards them (LIII), the loader's log listeners and library loading (LB), and the
 * settings, scenes and preload tasks the engine hands on. The native loader is not started here,
 * so LFF stays null: cache queries answer "nothing cached", and settings, scenes and preload
 * tasks have no loader to go to.
 */
public final class DataLoaderHelper {
    public final Callbacks LB = new Callbacks();
    public final Lock LIII = new Lock();
    /** Nonzero once the loader is closed; queries then leave it alone. */
    public int LC;
    public AVMDLDataLoader LFF;
    public AVMDLDataLoaderConfigure LFFFF;
    /** The file key of each video id the loader was given. */
    public final Map<String, String> LFFL = new ConcurrentHashMap<>();
    /** When set, preload tasks and some events go through it instead of straight to the loader. */
    public Dispatcher LIIJILLL;
    /** The last second value of a status the loader reported. */
    public int LIIIIZZ;

    /** Runs helper work on another thread; the arguments start with the helper, tag says which work. */
    public interface Dispatcher {
        void L(ArrayList<Object> arguments, int tag);
    }

    /** Told of the loader's status: a code and two values. */
    public interface StatusListener {
        void L(int code, int firstValue, int secondValue);
    }

    /** The loader's log listeners, and the loading of its native libraries. */
    public static final class Callbacks {
        public final CopyOnWriteArrayList<VideoLogListener> LB = new CopyOnWriteArrayList<>();

        /** Loads the named native library; false when it cannot be loaded. */
        public boolean LBL(String name) {
            try {
                System.loadLibrary(name);
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
    }

    /** The lock around the loader: L takes it, LBL releases it, LCC switches its mode. */
    public static final class Lock {
        public final SwitchableLockMode mode = new SwitchableLockMode(LockStrategy.DEFAULT);

        public void L(int type) {
            mode.lock(type);
        }

        public void LBL(int type) {
            mode.unlock(type);
        }

        public void LCC(int lockMode) {
            mode.switchMode(lockMode);
        }
    }

    /** Moves the loader's preloading to the scene. */
    public static void LFLL(String sceneId) {
    }

    /** Drops the scene from the loader. */
    public static void LFI(String sceneId) {
    }

    /** Sets the loader's play mode. */
    public static void setMode(int mode) {
    }

    /** Hands a preload task of the scene to the loader. */
    public void L(PreloadTaskItem task, String sceneId) {
    }

    public void L(int key, int value) {
    }

    public void L(int key, long value) {
    }

    public void L(int key, String value) {
    }

    /** The bytes cached for the key; 0 with no loader. */
    public long LC(String key) {
        return cacheSize(key);
    }

    /** The bytes cached for the key's file; 0 with no loader. */
    public long LFF(String key) {
        String fileKey = LFFL.get(key);
        return cacheSize(fileKey != null ? fileKey : key);
    }

    /** The cache info of the key; null when nothing of it is cached. */
    public CacheInfo LD(String key) {
        long cached = cacheSize(key);
        if (cached <= 0L) {
            return null;
        }
        CacheInfo info = new CacheInfo();
        info.sourceKey = key;
        info.cachedSize = cached;
        return info;
    }

    private long cacheSize(String key) {
        if (LC != 0 || key == null) {
            return 0L;
        }
        LIII.L(LockStrategy.DATA_LOADER);
        try {
            AVMDLDataLoader loader = LFF;
            return loader != null ? Math.max(0L, loader.quickQueryCacheSize(key)) : 0L;
        } finally {
            LIII.LBL(LockStrategy.DATA_LOADER);
        }
    }
}
