/*
 * Singleton callable that runs AppInitializer.registerModules and returns Unit; AppInitializer
 * submits it to a pool executor in the main process.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InitCallable<V> implements Callable {
    public static final InitCallable INSTANCE = new InitCallable();

    @Override
    public final Object call() {
        AppInitializer.registerModules();
        return Unit.INSTANCE;
    }
}
