package app.feed;

import android.content.Context;

import java.io.File;

/**
 * The folder where ANR records are written, one file per not-responding process seen:
 * "ai_&lt;pid&gt;_&lt;time&gt;", with "_other" added when another process wrote it. The observer
 * picks up files another process wrote about this one.
 */
public final class AnrDirectory {
    public static final String PREFIX = "ai_";
    public static final String OTHER_SUFFIX = "_other";

    public final Context context;
    public final File dir;
    public final OtherFileObserver observer;
    /** The poller runs while this is set. */
    public volatile boolean running = true;
    public boolean watching;

    /** Takes the reader of the pending report with that key; nothing reads the pending readers, so none is kept. */
    public void handle(String key, FileContentReader reader) {
    }

    public AnrDirectory(Context context, File dir) {
        this.context = context;
        this.dir = dir;
        dir.mkdirs();
        this.observer = new OtherFileObserver(dir.getPath());
    }

    public File[] listFiles() {
        return dir.listFiles((d, name) -> name.startsWith(PREFIX));
    }

    public static String buildFileName(long time, int pid, boolean ownProcess) {
        return PREFIX + pid + "_" + time + (ownProcess ? "" : OTHER_SUFFIX);
    }

    /** The pid of a record's name, 0 when the name does not hold one. */
    public static int parsePid(String name) {
        String[] parts = name.split("_");
        try {
            return parts.length >= 3 ? Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time of a record's name, 0 when the name does not hold one. */
    public static long parseTime(String name) {
        String[] parts = name.split("_");
        try {
            return parts.length >= 3 ? Long.parseLong(parts[2]) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int parseIdFromName(String name) {
        return parsePid(name);
    }

    public static long parseTimeFromName(String name) {
        return parseTime(name);
    }
}
