/*
 * Accepts only subdirectories whose whole name parses as a long, such as "123"; plain files and
 * names like "12a" are rejected.
 */
package app.feed;

import java.io.File;
import java.io.FilenameFilter;

public final class NumericDirFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        if (new File(dir, name).isDirectory()) {
            try {
                Long.parseLong(name);
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }
}
