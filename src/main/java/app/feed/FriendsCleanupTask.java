/*
 * When called, clears FollowManager through its companion and returns Unit; FriendsCleanupRunnable
 * submits this shared instance.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FriendsCleanupTask<V> implements Callable<Object> {
    public static final FriendsCleanupTask instance = new FriendsCleanupTask<>();

    @Override
    public Object call() {
        FollowManager.Companion.clear();
        return Unit.INSTANCE;
    }
}
