/*
 * Keeps the last network code, 0 when connected and 1 when not, and fans changes out to
 * ConfigSnapshot observers. dispatchNetworkChange drops a repeat of the stored code. Otherwise it
 * submits a ProfileTaskCallable to the CPU executor when AsyncNetworkChangeFeatureFlags is on, or
 * posts the code to networkHandler, whose handleMessage calls notifyObservers. Observers are read
 * and pruned only while holding the list's lock.
 */
package app.feed;

import tasks.ProfileTaskCallable;
import Y.ARunnableS0S0101000_1;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class NetworkChangeNotifier {
    public static boolean callbackRegistered;
    public static ConnectivityManager connectivityManager;
    public static ConnectivityManager.NetworkCallback networkCallback;
    public static NetworkChangeHandler networkHandler;
    public static int networkType;
    public static final List<ConfigSnapshot> observers = new ArrayList<>();
    public static final List<ConfigSnapshot> pendingRemovals = new ArrayList<>();
    public static final LooperThread observerThread;

    static {
        LazyFactory.lazy(IndexedLazyValueTable.get(145));
        observerThread = new LooperThread("NetworkChangeObserver");
        // Seeds the code from current connectivity, so a first callback that matches it is
        // ignored.
        networkType = !NetworkTypeResolver.isConnected(AppEnvironmentHolder.application) ? 1 : 0;
    }

    public static void dispatchNetworkChange(int newType) {
        if (newType == networkType) {
            return;
        }
        // The stored code changes before delivery, so an identical follow-up is dropped even when
        // this one reached no handler.
        networkType = newType;
        if (AsyncNetworkChangeFeatureFlags.isEnabled()) {
            TaskExecutor.execute(new ProfileTaskCallable(newType, 10), ThreadPools.getCpuExecutor(), null);
            return;
        }
        NetworkChangeHandler handler = networkHandler;
        if (handler != null) {
            // obtainMessage puts the code into what, which NetworkChangeHandler reads back.
            Message message = handler.obtainMessage(newType);
            if (message == null) {
                message = new Message();
            }
            NetworkChangeHandler currentHandler = networkHandler;
            if (currentHandler != null) {
                currentHandler.sendMessage(message);
            }
        }
    }

    public static void notifyObservers(int newType) {
        List<ConfigSnapshot> list = observers;
        synchronized (list) {
            for (ConfigSnapshot snapshot : list) {
                if (snapshot != null) {
                    Context context = snapshot.context;
                    // Observers bound to destroyed activities are dropped
                    if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                        // Removal waits until after the loop, because removing from an ArrayList
                        // during a for-each would throw ConcurrentModificationException.
                        pendingRemovals.add(snapshot);
                        continue;
                    }
                    NetworkConnectivityListener listener = snapshot.listener;
                    if (listener != null) {
                        if (snapshot.enabled) {
                            // Enabled observers get the code on the main thread after
                            // snapshot.timestamp milliseconds; the others are called directly on
                            // this thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new ARunnableS0S0101000_1(listener, newType, 16), snapshot.timestamp);
                            continue;
                        }
                        // Code 1 calls onStart, code 0 calls onStop, and any other code is
                        // ignored.
                        if (newType != 0) {
                            if (newType == 1) {
                                listener.onStart();
                            }
                            continue;
                        }
                        listener.onStop();
                    }
                }
            }
            for (ConfigSnapshot snapshot : pendingRemovals) {
                observers.remove(snapshot);
            }
            pendingRemovals.clear();
        }
    }
}
