/*
 * Holds the custom_crash subdirectory of storeDir; the field stays null when storeDir is null.
 */
package app.feed;

import java.io.File;

public final class CustomCrashStore {
    public File customCrashDir;

    public CustomCrashStore(File storeDir) {
        if (storeDir != null) {
            customCrashDir = FileUtils.subDir(storeDir, "custom_crash");
        }
    }
}
