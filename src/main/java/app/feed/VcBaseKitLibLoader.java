/*
 * Loads native libraries, mapping some listed names to the actual library name first. The static
 * initializer loads vcbasekit and configcenter when the class is first initialized. It swallows
 * any error, so a failed load does not stop the class from loading. getInstance creates one
 * instance lazily, using double-checked locking on the volatile field.
 */
package app.feed;

import android.os.SystemClock;

public final class VcBaseKitLibLoader {
    public static volatile VcBaseKitLibLoader instance = null;

    public static VcBaseKitLibLoader getInstance() {
        if (instance == null) {
            synchronized(VcBaseKitLibLoader.class){
                if (instance == null) {
                    instance = new VcBaseKitLibLoader();
                }
            }
        }
        return instance;
    }

    public static void loadLibrary(String str) {
        SystemClock.uptimeMillis();
        if (LibraryLists.preparedLibraries.contains(str)) {
            FeatureSwitch.prepare(str, false, (String)null);
        }

        // Example: a name in fkLibraries such as fkabc loads abc, because replace removes every
        // occurrence of fk. The fk2 list is only checked when the fk list does not contain the
        // name.
        if (LibraryLists.fkLibraries.contains(str)) {
            System.loadLibrary(str.replace("fk", ""));
        } else if (LibraryLists.fk2Libraries.contains(str)) {
            System.loadLibrary(str.replace("fk2", ""));
        } else {
            System.loadLibrary(str);
        }
    }

    static {
        synchronized(VcBaseKitLibLoader.class){

            try {
                loadLibrary("vcbasekit");
                loadLibrary("configcenter");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (Throwable ignored) {
            }
        }

        // This runs during class initialization, before any getInstance call can return, so the
        // first getInstance still creates the instance.
        instance = null;
    }
}
