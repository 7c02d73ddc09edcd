/*
 * Static holder for one shared log cache File, null until assigned.
 */
package app.feed;

import java.io.File;

public final class LogCacheFile {
    public static File file;
}
