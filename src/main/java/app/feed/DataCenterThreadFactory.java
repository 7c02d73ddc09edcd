/*
 * Thread factory for the event registry's executor; every thread it makes is named "TTDataCenter".
 */
package app.feed;

import java.util.concurrent.ThreadFactory;

public final class DataCenterThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "TTDataCenter");
    }
}
