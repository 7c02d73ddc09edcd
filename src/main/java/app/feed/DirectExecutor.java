/*
 * Executor that runs each runnable right away on the calling thread.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class DirectExecutor
        implements Executor
{
    @Override
    public final void execute(Runnable runnable)
    {
        runnable.run();
    }
}
