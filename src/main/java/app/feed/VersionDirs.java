/*
 * Reads version numbers from the names of subfolders: getLatestVersion picks one and listVersions
 * returns all. Folders whose names don't parse as a long are skipped, and both methods return null
 * when there are no subfolders or the parent can't be listed.
 */
package app.feed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VersionDirs {
    public static Long getLatestVersion(File parent) {
        File[] folders = parent.listFiles(new FolderFilter());
        if (folders == null || folders.length == 0) {
            return null;
        }
        Long maxVersion = null;
        long maxLastModified = 0;
        for (File folder : folders) {
            String name = folder.getName();
            long lastModified = folder.lastModified();
            try {
                Long version = Long.valueOf(name);
                // The latest version is chosen by modification time, not by number. For example,
                // folder 5 modified at 200 beats folder 9 modified at 100. The first parsed folder
                // is taken as is, and after that only a strictly later time replaces it, so a tie
                // keeps the earlier folder in listing order.
                if (maxVersion == null || lastModified > maxLastModified) {
                    maxVersion = version;
                    maxLastModified = lastModified;
                }
            } catch (Exception ignored) {
            }
        }
        return maxVersion;
    }

    public static List<Long> listVersions(File parent) {
        File[] folders = parent.listFiles(new SubdirFilter());
        if (folders == null || folders.length == 0) {
            return null;
        }
        // Can return an empty list rather than null when subfolders exist but none has a numeric
        // name.
        List<Long> versions = new ArrayList<>();
        for (File folder : folders) {
            try {
                long version = Long.valueOf(folder.getName());
                versions.add(version);
            } catch (Exception ignored) {
            }
        }
        return versions;
    }
}
