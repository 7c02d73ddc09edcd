/*
 * A FileFilter that accepts only directories, so listFiles with it skips plain files.
 */
package app.feed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    public DirectoryFilter() {
    }

    @Override public final boolean accept(File file) {
        return file.isDirectory();
    }

}
