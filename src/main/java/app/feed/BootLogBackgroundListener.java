package app.feed;

import android.os.SystemClock;

/**
 * Background listener of the boot log, registered by the home activity's first pause. Going to
 * the background stamps backgroundTime; coming back marks the next resume as a warm start.
 */
public final class BootLogBackgroundListener implements ChangeListener<Boolean> {
    public static final BootLogBackgroundListener instance = new BootLogBackgroundListener();

    @Override
    public void onChanged(Boolean background) {
        if (background) {
            BootLogger.backgroundTime = SystemClock.uptimeMillis();
        } else {
            BootLogger.pendingWarmStart = true;
        }
    }
}
