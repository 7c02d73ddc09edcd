/*
 * Loads native libraries through FeatureSwitch when init has stored a context, and through
 * loadLibrary otherwise. loadLibrary first hands names listed in LibraryLists.preloadLibraries to
 * FeatureSwitch without a context, then calls System.loadLibrary, stripping "fk" or "fk2" from
 * names in the fk lists.
 */
package app.feed;

import android.content.Context;
import android.os.SystemClock;

public final class NativeLoader {
    public static Context appContext;

    /**
     * A null context is ignored, so any earlier context stays in place.
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context;
        }
    }

    public static void loadLibraryWithContext(String libraryName) {
        Context context = appContext;
        if (context == null) {
            loadLibrary(libraryName);
            return;
        }
        FeatureSwitch.loadLibrary(libraryName, true, context);
    }

    public static void loadLibrary(String libraryName) {
        SystemClock.uptimeMillis();
        if (LibraryLists.preloadLibraries.contains(libraryName)) {
            FeatureSwitch.loadLibrary(libraryName, false, null);
        }
        if (LibraryLists.fkLibraries.contains(libraryName)) {
            // fkLibraries is checked before fk2Libraries, and replace removes every occurrence of
            // the text, not only a prefix.
            libraryName = libraryName.replace("fk", "");
            System.loadLibrary(libraryName);
        } else if (LibraryLists.fk2Libraries.contains(libraryName)) {
            libraryName = libraryName.replace("fk2", "");
            System.loadLibrary(libraryName);
        } else {
            System.loadLibrary(libraryName);
        }
    }
}
