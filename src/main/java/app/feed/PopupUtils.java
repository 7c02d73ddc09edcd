package app.feed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class PopupUtils
{
    /**
     * Wall-clock difference, so changing the system clock shifts the result.
     */
    public static long getAppRunningTime() {
        return System.currentTimeMillis() - ServiceHolder.instance.startTimeWall;
    }
    
    /**
     * Returns null for anything that is not a LifecycleOwner, null included, since instanceof is false for
     * null.
     */
    public static Lifecycle getLifecycle(final Object o) {
        Lifecycle lifecycle;
        if (o instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner)o).getLifecycle();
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
