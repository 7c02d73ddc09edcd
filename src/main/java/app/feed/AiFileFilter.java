/*
 * Accepts a file name only when it starts with "ai_"; the directory argument is ignored.
 */
package app.feed;

import java.io.File;
import java.io.FilenameFilter;

public final class AiFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(final File file, final String s) {
        return s.startsWith("ai_");
    }
}
