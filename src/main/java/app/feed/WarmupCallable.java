/*
 * Callable that asks GaidManager to report when in the background, and always returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class WarmupCallable<V> implements Callable<V>{

    public static final WarmupCallable INSTANCE = new WarmupCallable<>();


        @Override
        public final V call() {
            GaidManager.reportGaidIfBackground();
            return null;
        }

}
