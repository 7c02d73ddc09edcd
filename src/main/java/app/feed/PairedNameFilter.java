/*
 * Accepts names of exactly two dash-separated parts, a long then an int, such as "123-45"; "5",
 * "1-2-3" and "a-1" are rejected.
 */
package app.feed;

import java.io.File;
import java.io.FilenameFilter;

public final class PairedNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File parent, String name) {
        String[] parts = name.split("-");
        if (parts.length == 2) {
            try {
                Long.parseLong(parts[0]);
                Integer.parseInt(parts[1]);
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }
}
