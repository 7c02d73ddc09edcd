/*
 * Keeps a thread-safe list of (id, callback) pairs for each scene type, and removes pairs by id
 * across several scenes at once.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupSceneListeners
{
    public static final ConcurrentHashMap<SceneType, CopyOnWriteArrayList<Pair<Integer, Function1<PopupTriggerScene, Unit>>>> listenersByTrigger;
    
    static {
        listenersByTrigger = new ConcurrentHashMap<SceneType, CopyOnWriteArrayList<Pair<Integer, Function1<PopupTriggerScene, Unit>>>>();
    }
    
    public static void removeListeners(final List<? extends SceneType> list, final int n) {
        for (final SceneType key : list) {
            if (PopupSceneListeners.listenersByTrigger.get(key) != null) {
                // CopyOnWriteArrayList iterates over a snapshot, so removing the matched pair
                // inside the loop does not throw, and the loop still visits every original pair.
                for (final Pair<Integer, Function1<PopupTriggerScene, Unit>> pair : PopupSceneListeners.listenersByTrigger.get(key)) {
                    // A pair with a null id throws NullPointerException on unboxing.
                    if ((int)pair.getFirst() == n) {
                        PopupSceneListeners.listenersByTrigger.get(key).remove(pair);
                    }
                }
            }
        }
    }
}
