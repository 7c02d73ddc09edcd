/*
 * Accepts only directories; VersionDirs.listVersions lists candidate version folders with it.
 */
package app.feed;

import java.io.File;
import java.io.FileFilter;

public final class SubdirFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
