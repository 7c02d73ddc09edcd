/*
 * A shared Callable that runs ProfileRepository.syncUserInfo and returns Unit to fit the Callable
 * contract.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FlushStateTask<V> implements Callable {
    public static final FlushStateTask INSTANCE = new FlushStateTask<>();

    @Override
    public final Object call() {
        ProfileRepository.syncUserInfo();
        return Unit.INSTANCE;
    }
}
