/*
 * Tracks outstanding pending results and tasks in weak-keyed synchronized maps, each mapped to a
 * flag. cancelPending fails them with one status in a single sweep.
 */
package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    // Fails pending results and tasks; unless forced, only those flagged true
    public static final void cancelPending(PendingResultRegistry api, 
                                     boolean forceCancel, 
                                     Status status) {
        // Each map is copied under its own monitor, and entries are failed from the copy, so a
        // removal from the live map during the sweep does not disturb iteration.
        Map<BasePendingResult<?>, Boolean> results;
        synchronized(api.pendingResults) {
            results = new HashMap(api.pendingResults);
        }
        
        Map<TaskCompletionSource<?>, Boolean> tasks;
        synchronized(api.pendingTasks) {
            tasks = new HashMap(api.pendingTasks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
            // A false flag exempts an entry from cancellation unless forceCancel is set.
            if (forceCancel || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).LBL(status);
            }
        }

        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks.entrySet()) {
            if (forceCancel || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry.getKey()).trySetException(new StatusException(status));
            }
        }
    }
}
