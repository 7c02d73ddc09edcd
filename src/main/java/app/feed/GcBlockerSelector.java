/*
 * Lazily picks the StatsSink used for GC blocking: a GcBlocker only when the
 * /data/local/tmp/disable-gcblocker file is absent, RuntimeFlags are neither blocked nor
 * restricted, Jato.sConfig exists, the native libraries load, sConfig.LB is set and the SDK level
 * is at least 24; otherwise a NoopStatsSink.
 */
package app.feed;

import android.os.Build;

import com.bytedance.common.jato.Jato;
import com.bytedance.common.jato.gcblocker.GcBlocker;

import java.io.File;

public class GcBlockerSelector {
    public static volatile StatsSink gcBlocker = null;

    public static StatsSink getGcBlocker() {
        // Double-checked locking on the volatile field makes the choice once per process and lets
        // later calls skip the lock.
        if (gcBlocker == null) {
            synchronized (GcBlockerSelector.class) {
                if (gcBlocker == null) {
                    if (!(new File("/data/local/tmp/disable-gcblocker")).exists() && !RuntimeFlags.isBlocked() && !RuntimeFlags.isRestricted() && Jato.sConfig != null) {
                        if (!NativeLibLoader.loadNativeLibs()) {
                            gcBlocker = new NoopStatsSink((byte) 0);
                        } else if (Jato.sConfig.LB && Build.VERSION.SDK_INT >= 24) {
                            gcBlocker = new GcBlocker();
                        } else {
                            gcBlocker = new NoopStatsSink((byte) 0);
                        }
                    } else {
                        gcBlocker = new NoopStatsSink((byte) 0);
                    }
                }
            }
        }

        return gcBlocker;
    }
}
