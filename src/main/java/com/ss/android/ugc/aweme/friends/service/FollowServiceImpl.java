/*
 * Sends follow requests and keeps two lists of follow listeners. follow2 builds a map from three
 * fixed entries, adds the caller's parameters over it, and sends it through the FollowApi held in
 * followApiLazy$delegate. It attaches a FollowCallback to the request and returns the request's
 * TaskExecutor. UserFollowStatusUpdate observers are kept in followObservers, and FollowStatus
 * functions are kept in statusListeners, which dispatchStatus invokes. getInstance prefers a
 * service registered with ProviderFallbackServiceLocator and otherwise creates one shared
 * instance; the constructor also hands a LazyInitializer to MainThreadTaskUtils.
 */
package com.ss.android.ugc.aweme.friends.service;

import app.feed.ConstantArrayLookup;
import app.feed.ConstantsHolder;
import common.FollowCallback;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.MainThreadTaskUtils;
import app.feed.FriendsSettingsListeners;
import common.StatusDispatcher;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.TaskExecutor;
import app.feed.UserFollowStatusUpdate;
import app.feed.MapUtils;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.relation.api.FollowApi;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowServiceImpl implements IFollowService {

    /**
     * follow2 casts its getValue() result to FollowApi, so the factory must yield a FollowApi or
     * that cast throws ClassCastException.
     */
    public final LazyFactoryValue followApiLazy$delegate = LazyFactory.create(
            ConstantArrayLookup.getArray(483));

    public final FriendsSettingsListeners followObservers = new FriendsSettingsListeners();

    /**
     * Copy-on-write, so dispatchStatus iterates a snapshot: a listener may add or remove
     * listeners, itself included, during a dispatch without ConcurrentModificationException, and
     * the change applies from the next dispatch.
     */
    public final CopyOnWriteArrayList<Function1<FollowStatus, Unit>> statusListeners = new CopyOnWriteArrayList<>();

    /**
     * Calls listeners one by one in the order they were added, on the caller's thread; if one
     * throws, the loop stops and the later listeners miss that status.
     */
    public final void dispatchStatus(FollowStatus status) {
        Iterator<Function1<FollowStatus, Unit>> iterator = statusListeners.iterator();
        while (iterator.hasNext()) {
            Function1<FollowStatus, Unit> listener = iterator.next();
            listener.invoke(status);
        }
    }

    public final StatusDispatcher statusDispatcher;

    public FollowServiceImpl() {
        this.statusDispatcher = new StatusDispatcher(this);
        MainThreadTaskUtils.runOnMainThread(new LazyInitializer(this, 0x17f));
    }

    public static IFollowService getInstance() {
        // A registered implementation is returned as it is; the shared fallback below is used only
        // when the locator yields null.
        Object service = ProviderFallbackServiceLocator.getService(IFollowService.class, false);
        if (service != null) {
            return (IFollowService) service;
        }

        // Fall back to a lazily created shared instance
        if (ProviderFallbackServiceLocator.followService == null) {
            synchronized (IFollowService.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (ProviderFallbackServiceLocator.followService == null) {
                    ProviderFallbackServiceLocator.followService = new FollowServiceImpl();
                }
            }
        }

        return (FollowServiceImpl) ProviderFallbackServiceLocator.followService;
    }

    @Override
    public final TaskExecutor<FollowStatus> follow2(Map<String, String> params, boolean flag) {
        kotlin.Pair[] pair = new kotlin.Pair[3];
        pair[0] = new kotlin.Pair<String, String>("lite_flow_schedule", "new");
        pair[1] = new kotlin.Pair<String, String>("action_time", String.valueOf(System.currentTimeMillis()));

        // Stays false when the check throws, so the request then carries the string "false".
        boolean isNetworkAvailable = false;
        try {
            isNetworkAvailable = ConstantsHolder.DEFAULTS.isNetworkAvailable();
        } catch (Exception exception) {

        }

        pair[2] = new kotlin.Pair<String, String>("is_network_available", String.valueOf(isNetworkAvailable));

        Map pairMap = MapUtils.mapOf(pair);

        // Caller entries go in last and overwrite equal keys, e.g. params holding action_time=5
        // sends action_time=5 instead of the current millis.
        pairMap.putAll(params);

        TaskExecutor queryFriendsInfoTask = ((FollowApi) this.followApiLazy$delegate.getValue()).follow(pairMap);

        // The callback receives the caller's original params, the merged map and the flag; the
        // same task is returned, so callers can chain their own callbacks on it.
        queryFriendsInfoTask.addCallback(new FollowCallback(params, pairMap, flag));

        return queryFriendsInfoTask;
    }

    @Override
    public final void addListener(Function1<? super UserFollowStatusUpdate, Unit> listener) {
        this.followObservers.addListener(listener);
    }

    @Override
    public final void removeListener(Function1<? super UserFollowStatusUpdate, Unit> listener) {
        this.followObservers.removeListener(listener);
    }

    @Override
    public final void addFollowStatusListener(Function1<? super FollowStatus, Unit> listener) {
        // The cast only narrows the declared input type, since a function taking a supertype of
        // FollowStatus accepts a FollowStatus; duplicates are kept, so adding one listener twice
        // makes dispatchStatus call it twice.
        this.statusListeners.add((Function1<FollowStatus, Unit>) listener);
    }

    @Override
    public final void removeFollowStatusListener(Function1<? super FollowStatus, Unit> listener) {
        // Drops only the first equal entry, one copy per call; a listener that was never added
        // leaves the list unchanged.
        this.statusListeners.remove(listener);
    }
}
