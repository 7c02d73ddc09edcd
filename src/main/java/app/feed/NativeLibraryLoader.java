/*
 * Loads each named native library in list order. It first calls b_2.L with the application, and
 * falls back to FeatureSwitch.loadLibrary when that throws UnsatisfiedLinkError. If both fail, it
 * logs where the application's PathClassLoader would find the library and returns false at once,
 * leaving later names unloaded. True means every name loaded through one of the two routes, and an
 * empty list also returns true.
 */
package app.feed;

import com.google.android.play.core.d.b_2;

import dalvik.system.PathClassLoader;

import java.util.List;

public final class NativeLibraryLoader implements LibraryListener {
    @Override
    public final boolean loadLibraries(List<String> list) {
        for (String str : list) {
            // Only UnsatisfiedLinkError is caught; any other throwable from loading leaves this
            // method.
            try {
                CreativeToolLog.info("load library, library:" + str);
                b_2.L(AppEnvironmentHolder.application, str);
                CreativeToolLog.info("load library succ, library:" + str);
            } catch (UnsatisfiedLinkError e) {
                CreativeToolLog.error("load library failed, library:" + str + ", msg: " + e.getMessage());
                CreativeToolLog.error(e);
                // Second attempt through the Librarian loader
                try {
                    FeatureSwitch.loadLibrary(str);
                    CreativeToolLog.info("load library succ use Librarian, library:" + str);
                } catch (UnsatisfiedLinkError librarianError) {
                    CreativeToolLog.info("load library failed use Librarian, library:" + str);
                    try {
                        ClassLoader classLoader = AppEnvironmentHolder.application.getClassLoader();
                        // Any other loader type yields null here, and then only the loader itself
                        // is logged.
                        PathClassLoader pathClassLoader = (PathClassLoader) (!(classLoader instanceof PathClassLoader) ? null : classLoader);
                        if (pathClassLoader != null) {
                            CreativeToolLog.info("so: " + str + ", load error, path: " + pathClassLoader.findLibrary(str));
                        } else {
                            CreativeToolLog.error("convert ClassLoad failed classloader: " + AppEnvironmentHolder.application.getClassLoader());
                        }
                    } catch (Throwable findError) {
                        CreativeToolLog.error("VESdkInitializer findlibrary failed");
                    }
                    // Stops at the first library that neither route could load.
                    return false;
                }
            }
        }
        return true;
    }
}
