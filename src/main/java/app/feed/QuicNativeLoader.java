/*
 * Loads the four QUIC native libraries in a fixed order under one shared lock, so concurrent
 * callers wait until loading has finished.
 */
package app.feed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/** 加载quic native 库 */
public class QuicNativeLoader {
    public final static Object lock = new Object();
    public final static AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadAll() {
        synchronized (lock) {
            // Set only after every load returns, so a failed load leaves it false and a later call
            // retries from the first library.
            if (loaded.get()) {
                return;
            }
            loadLibrary("ttcrypto");
            loadLibrary("ttboringssl");
            loadLibrary("ssquiche");
            loadLibrary("ssok3quicclient");
            loaded.set(true);
        }
    }

    public static void loadLibrary(String libName) {
        SystemClock.uptimeMillis();
        // Listed names are reported first; names in the fk list, then the fk2 list, lose every
        // occurrence of that marker before loading.
        if (LibraryLists.reportLibs.contains(libName)) {
            FeatureSwitch.report(libName, false, null);
        }
        if (LibraryLists.fkLibs.contains(libName)) {
            String shortName = libName.replace("fk", "");
            System.loadLibrary(shortName);
            return;
        }
        if (LibraryLists.fk2Libs.contains(libName)) {
            String shortName = libName.replace("fk2", "");
            System.loadLibrary(shortName);
            return;
        }
        System.loadLibrary(libName);
    }
}
