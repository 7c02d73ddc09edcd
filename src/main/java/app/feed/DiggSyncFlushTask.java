/*
 * When called, clears the unlogin digg sync state through UnloginDiggSync and returns Unit; every
 * caller shares the one static instance.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DiggSyncFlushTask<V> implements Callable<Object> {
    public static final DiggSyncFlushTask instance = new DiggSyncFlushTask<>();

    @Override
    public Object call() {
        UnloginDiggSync.clearSyncState();
        return Unit.INSTANCE;
    }
}
