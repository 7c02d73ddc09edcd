package app.lambdas;

import app.feed.SparkSkeletonComponent;
import app.feed.ToastBuilder;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Main-thread notices of template loading, chosen by index. 22 (SparkSkeletonComponent, local
 * template test on): tells the tester, with a toast on the host context, that the skeleton group
 * (arg) is read from the _debug folder instead of the bundled one.
 */
public final class DebugTemplateCallable implements Callable<Object> {
    public final Object owner;
    public final Object arg;
    public final int index;

    public DebugTemplateCallable(Object owner, Object arg, int index) {
        this.owner = owner;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 22: {
                Context context = ((SparkSkeletonComponent) owner).getHostContext();
                if (context != null) {
                    ToastBuilder.make(context, "Using debug skeleton: " + arg).show();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
