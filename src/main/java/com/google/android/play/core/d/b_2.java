/*
 * Loads a native library by name while holding a lock on aj.class, so only one thread loads at a
 * time. Names in preparedLibraries first go through FeatureSwitch.prepare. If System.loadLibrary
 * throws UnsatisfiedLinkError, the code retries with the full file path in the app's native
 * library directory, and rethrows the original error when that file is missing.
 */
package com.google.android.play.core.d;

import app.feed.FeatureSwitch;
import app.feed.LibraryLists;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.play.core.d.a.bp;

import java.io.File;

public final class b_2 {

    public static final bp L = new bp("SplitInstallHelper");

    public static void L(Context context, String libName) {
        synchronized (aj.class) {
            try {
                SystemClock.uptimeMillis();

                if (LibraryLists.preparedLibraries.contains(libName)) {
                    FeatureSwitch.prepare(libName, false, null);
                }
                // Listed names carry an "fk" or "fk2" marker that is dropped before loading.
                if (LibraryLists.fkLibraries.contains(libName)) {
                    // replace removes every occurrence, not just a prefix or suffix: "fkfoofk"
                    // becomes "foo".
                    System.loadLibrary(libName.replace("fk", ""));
                } else if (LibraryLists.fk2Libraries.contains(libName)) {
                    System.loadLibrary(libName.replace("fk2", ""));
                } else {
                    System.loadLibrary(libName);
                }

            } catch (UnsatisfiedLinkError error) {

                // The fallback uses the unmodified name, markers included; on Android "foo" maps
                // to nativeLibraryDir + "/libfoo.so".
                String path = context.getApplicationInfo().nativeLibraryDir + "/" + System.mapLibraryName(libName);
                File file = new File(path);

                if (!file.exists()) {
                    throw error;
                }

                System.load(path);
            }
        }
    }
}
