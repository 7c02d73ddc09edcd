/*
 * Names every created thread identically; other settings stay Thread defaults.
 */
package app.feed;

import java.util.concurrent.ThreadFactory;

public final class StrategyThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "TTKStrategyCenter");
    }
}
