package app.feed;

import android.content.DialogInterface;

import X._01V;
import X._0DR;

public final class PopupUtils
{
    /**
     * Wall-clock difference, so changing the system clock shifts the result.
     */
    public static long getAppRunningTime() {
        return System.currentTimeMillis() - ServiceHolder.instance.launchTime;
    }
    
    /**
     * Returns null for anything that is not a _01V, null included, since instanceof is false for
     * null.
     */
    public static _0DR getLifecycle(final Object o) {
        _0DR lifecycle;
        if (o instanceof _01V) {
            lifecycle = ((_01V)o).getLifecycle();
        }
        else {
            lifecycle = null;
        }
        return lifecycle;
    }
    
    public static DialogInterface.OnDismissListener wrapDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        return new DismissListenerWrapper(onDismissListener);
    }
}
