/*
 * Wraps a Runnable as a Callable: call runs the runnable when it is non-null and always returns
 * null. The name is held as a field and is not read by call.
 */
package com.ss.android.ugc.aweme.account.login.callbacks;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable runnable;
    public final String name;

    public RunnableCallable(Runnable runnable, String name) {
        this.name = name;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        if (runnable != null) {
            runnable.run();
        }
        return null;
    }
}
