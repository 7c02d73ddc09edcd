/*
 * Accepts only directories; VersionDirs.getLatestVersion lists version folders with it.
 */
package app.feed;

import java.io.File;
import java.io.FileFilter;

public final class FolderFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
