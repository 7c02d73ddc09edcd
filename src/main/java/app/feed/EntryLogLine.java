/*
 * Builds a one-line description of a logged entry event from its timestamp, entry name, kind and
 * type.
 */
package app.feed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EntryLogLine {
    public LogEntry entry;
    public int kind;
    public long timestamp;

    public final String describe() {
        StringBuilder builder = new StringBuilder();
        long time = this.timestamp;
        // The shared formatter is created lazily on first use.
        if (DateFormatHolder.dateFormat == null) {
            Locale locale = Locale.getDefault();
            DateFormatHolder.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        }
        // Example: entry Feed, kind 2, type 255 yields "<time> : Feed.<kindNames[2]>@ff"; kind
        // must index kindNames.
        return builder.append(DateFormatHolder.dateFormat.format(new Date(time))).append(" : ").append(this.entry.name + "." + ActivityMonitor.kindNames[kind] + "@" + Long.toHexString(this.entry.type)).toString();
    }
}
