package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearStateTask2<V> implements Callable {
    public static final ClearStateTask2 INSTANCE = new ClearStateTask2<>();

    /**
     * Same body as FlushStateTask: calls syncUserInfo, then returns Unit.
     */
    @Override
    public final Object call() {
        ProfileRepository.syncUserInfo();
        return Unit.INSTANCE;
    }
}
