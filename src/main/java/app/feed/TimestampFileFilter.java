/*
 * Accepts file names that end with a hyphen followed by the timestamp; for timestamp 42, "anr-42"
 * passes, while "anr-142" and "anr42" do not.
 */
package app.feed;

import java.io.File;
import java.io.FilenameFilter;

public final class TimestampFileFilter implements FilenameFilter {
    public long timestamp;

    public TimestampFileFilter(long timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        return s.endsWith("-" + timestamp);
    }
}
