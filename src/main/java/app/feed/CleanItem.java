/*
 * Holds one pending deletion: the renamed path plus the clean type (1, 2 or 3) and version number
 * that CleanStatsReporter deletes and reports.
 */
package app.feed;

import java.io.File;

public final class CleanItem {
    public String channel;
    public File path;
    public String version;
    public long versionNumber;
    public int cleanType;

    public CleanItem(String channel, String version, int cleanType, long versionNumber, File path) {
        this.channel = channel;
        this.version = version;
        this.cleanType = cleanType;
        this.versionNumber = versionNumber;
        this.path = path;
    }
}
