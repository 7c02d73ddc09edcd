/*
 * Combines any number of PlayerOperationObserver instances behind that one interface, so the
 * player drives a single object and each call reaches every observer registered through
 * addListener. Commands and lifecycle hooks are plain loops over the shared listeners list, and
 * the map getters build a fresh HashMap by merging each observer's answer; getBufferedPercent
 * alone asks none of them. The notify methods are extra entry points that only forward to prepare,
 * setSurface and bindSurface. Nothing here enforces an order of calls: observers receive them in
 * whatever order the player makes them.
 */
package app.feed;

import android.view.Surface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Fans each call out to every registered PlayerOperationObserver in registration order. If one listener
 * throws, the ones after it are not called for that call.
 */
public final class CompositePlayerCallbacks implements PlayerOperationObserver {
    /**
     * Copy-on-write, so each loop below walks a snapshot taken when it starts: an observer added
     * during a dispatch, for instance from another observer's callback, first hears the next call,
     * and an add never makes a running loop throw ConcurrentModificationException. The field is
     * public, so code that adds to it directly skips addListener's null and duplicate checks.
     */
    public final List<PlayerOperationObserver> listeners = new CopyOnWriteArrayList();

    /**
     * Null is ignored and an observer already present (compared by equals) is not added again, so
     * each registered observer receives each call once, in the order it was first added.
     */
    public final void addListener(PlayerOperationObserver playerListener) {
        if (playerListener == null) {
            return;
        }
        if (this.listeners.contains(playerListener)) {
            return;
        }
        this.listeners.add(playerListener);
    }

    @Override
    public final void prepare() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.prepare();
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.setSurface(surface);
        }
    }

    @Override
    public final void setOptions(Map<String, Object> map) {
        // A null map is swapped for a new empty HashMap so observers never see null. Every
        // observer gets the same map object, so entries one observer puts into it are visible to
        // the observers after it.
        Map<String, Object> options = map;
        if (map == null) {
            options = new HashMap<>();
        }
        for (PlayerOperationObserver listener : this.listeners) {
            listener.setOptions(options);
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.setMuted(muted);
        }
    }

    @Override
    public final void pause() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.pause();
        }
    }

    @Override
    public final void bindSurface(Surface surface) {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.bindSurface(surface);
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.setLooping(looping);
        }
    }

    @Override
    public final void release() {
        // Observers stay registered after release; nothing here clears the list, so any later call
        // still reaches them.
        for (PlayerOperationObserver listener : this.listeners) {
            listener.release();
        }
    }

    @Override
    public final void stop() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.stop();
        }
    }

    @Override
    public final void reset() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.reset();
        }
    }

    @Override
    public final void play() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.play();
        }
    }

    @Override
    public final void rewind() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.rewind();
        }
    }

    @Override
    public final void flush() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.flush();
        }
    }

    @Override
    public final void clearCache() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.clearCache();
        }
    }

    /**
     * Returns nothing, so this only forwards the call; no observer's answer is collected, and the
     * same holds for isStalled and isMuted.
     */
    @Override
    public final void isPrepared() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.isPrepared();
        }
    }

    @Override
    public final void isStalled() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.isStalled();
        }
    }

    @Override
    public final void isMuted() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.isMuted();
        }
    }

    @Override
    public final void syncState() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.syncState();
        }
    }

    @Override
    public final Map<String, String> getStatsMap1() {
        // Entries are merged in registration order and a later observer wins on a shared key: if A
        // returns {k=1} and B returns {k=2}, the result holds k=2. Null answers are skipped, so
        // with no observers or only null answers the result is an empty map, never null.
        HashMap hashMap = new HashMap();
        for (PlayerOperationObserver listener : this.listeners) {
            Map statsMap1 = listener.getStatsMap1();
            if (statsMap1 != null) {
                hashMap.putAll(statsMap1);
            }
        }
        return hashMap;
    }

    @Override
    public final Map<String, String> getStatsMap2() {
        HashMap hashMap = new HashMap();
        for (PlayerOperationObserver listener : this.listeners) {
            Map statsMap2 = listener.getStatsMap2();
            if (statsMap2 != null) {
                hashMap.putAll(statsMap2);
            }
        }
        return hashMap;
    }

    @Override
    public final Map<String, String> getStatsMap3() {
        HashMap hashMap = new HashMap();
        for (PlayerOperationObserver listener : this.listeners) {
            Map statsMap3 = listener.getStatsMap3();
            if (statsMap3 != null) {
                hashMap.putAll(statsMap3);
            }
        }
        return hashMap;
    }

    @Override
    public final Map<String, String> getStatsMap4() {
        HashMap hashMap = new HashMap();
        for (PlayerOperationObserver listener : this.listeners) {
            Map statsMap4 = listener.getStatsMap4();
            if (statsMap4 != null) {
                hashMap.putAll(statsMap4);
            }
        }
        return hashMap;
    }

    @Override
    public final Map<String, String> getStatsMap5() {
        HashMap hashMap = new HashMap();
        for (PlayerOperationObserver listener : this.listeners) {
            Map statsMap5 = listener.getStatsMap5();
            if (statsMap5 != null) {
                hashMap.putAll(statsMap5);
            }
        }
        return hashMap;
    }

    @Override
    public final void configure(Map<String, Object> map) {
        // Same null rule as setOptions: a missing map becomes one new empty HashMap, shared by all
        // observers for this call.
        Map<String, Object> options = map;
        if (map == null) {
            options = new HashMap<>();
        }
        for (PlayerOperationObserver listener : this.listeners) {
            listener.configure(options);
        }
    }

    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public final void resume() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.resume();
        }
    }

    @Override
    public final void checkReady() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.checkReady();
        }
    }

    @Override
    public final void cancelBuffering() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.cancelBuffering();
        }
    }
    /**
     * Sent once the player has made its engine and attached its listeners: the observers' prepare,
     * with which each attaches its own callbacks to the new engine.
     */
    public final void notifyInit() {
        prepare();
    }

    /** Sent when the player is given a surface: the observers' setSurface. */
    public final void notifySurface(Surface surface) {
        setSurface(surface);
    }

    /** Sent once the surface is bound to the engine: the observers' bindSurface. */
    public final void notifySurfaceBound(Surface surface) {
        bindSurface(surface);
    }

    /**
     * Lifecycle hooks from here down are forwarded in registration order and keep no state here;
     * whether before and after calls come in pairs depends entirely on the caller.
     */
    @Override
    public final void beforeCreate() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforeCreate();
        }
    }

    @Override
    public final void afterStop() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.afterStop();
        }
    }

    @Override
    public final void notifyRate() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.notifyRate();
        }
    }

    @Override
    public final void beforePrepare() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforePrepare();
        }
    }

    @Override
    public final void notifyReset(boolean keepEngine) {
        // keepEngine goes to every observer unchanged, as it does in notifyResetDone.
        for (PlayerOperationObserver listener : this.listeners) {
            listener.notifyReset(keepEngine);
        }
    }

    @Override
    public final void notifyResetDone(boolean keepEngine) {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.notifyResetDone(keepEngine);
        }
    }

    @Override
    public final void beforeResume() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforeResume();
        }
    }

    @Override
    public final void afterResume() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.afterResume();
        }
    }

    @Override
    public final void beforePause() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforePause();
        }
    }

    @Override
    public final void afterPause() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.afterPause();
        }
    }

    @Override
    public final void beforeStart() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforeStart();
        }
    }

    @Override
    public final void afterStart() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.afterStart();
        }
    }

    @Override
    public final void beforePrepareAndPlay() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.beforePrepareAndPlay();
        }
    }

    @Override
    public final void afterPrepareAndPlay() {
        for (PlayerOperationObserver listener : this.listeners) {
            listener.afterPrepareAndPlay();
        }
    }

    @Override
    public final Map<String, String> getDebugInfoMap() {
        // Goes through mergeMaps, so the last-wins rule of the stats getters applies to this and
        // to the four getters after it.
        return mergeMaps(PlayerOperationObserver::getDebugInfoMap);
    }

    @Override
    public final Map<String, String> getPlayEndMap() {
        return mergeMaps(PlayerOperationObserver::getPlayEndMap);
    }

    @Override
    public final Map<String, String> getBlockMap() {
        return mergeMaps(PlayerOperationObserver::getBlockMap);
    }

    @Override
    public final Map<String, String> getPlayFailMap() {
        return mergeMaps(PlayerOperationObserver::getPlayFailMap);
    }

    @Override
    public final Map<String, String> getPlayQualityMap() {
        return mergeMaps(PlayerOperationObserver::getPlayQualityMap);
    }

    /**
     * Applies part to each observer in order, skips null results and copies entries with putAll,
     * so for a repeated key the last observer's value stays. The returned HashMap is new on every
     * call, so a caller may change it without altering any observer's own map.
     */
    private Map<String, String> mergeMaps(Function<PlayerOperationObserver, Map<String, String>> part) {
        HashMap<String, String> merged = new HashMap<>();
        for (PlayerOperationObserver listener : this.listeners) {
            Map<String, String> map = part.apply(listener);
            if (map != null) {
                merged.putAll(map);
            }
        }
        return merged;
    }
}
