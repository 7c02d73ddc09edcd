/*
 * Accepts only directories; CreativeToolFileUtils.listSubDirs lists subfolders with it.
 */
package app.feed;

import java.io.File;
import java.io.FileFilter;

public final class SubDirFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
