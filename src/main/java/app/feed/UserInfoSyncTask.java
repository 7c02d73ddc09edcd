/*
 * A shared Callable that runs ProfileRepository.syncUserInfo and returns Unit. It has the same
 * body as FlushStateTask.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserInfoSyncTask<V> implements Callable {
    public static final UserInfoSyncTask INSTANCE = new UserInfoSyncTask<>();

    @Override
    public final Object call() {
        ProfileRepository.syncUserInfo();
        return Unit.INSTANCE;
    }
}
