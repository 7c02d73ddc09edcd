package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The step times of one ANR, kept in its folder as timestamps.txt: one line per slot, slot i on
 * line i. AnrMonitor records the steps and AnrSummary reads them back for the report.
 */
public final class EventLog {
    /** Slots 0 to 13; the report reads every one of them. */
    public static final int SLOT_COUNT = 14;

    private final File file;
    private final long[] slots = new long[SLOT_COUNT];

    public EventLog(File dir) {
        this.file = new File(dir, "timestamps.txt");
    }

    /** Stores value in the slot; with writeNow the file is rewritten with every slot so far. */
    public synchronized void record(int slot, long value, boolean writeNow) {
        slots[slot] = value;
        if (writeNow) {
            StringBuilder text = new StringBuilder();
            for (long v : slots) {
                text.append(v).append('\n');
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    /** The slots written to file; slots missing or unreadable there are 0. */
    public static long[] readTimestamps(File file) {
        long[] result = new long[SLOT_COUNT];
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return result;
        }
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length && i < SLOT_COUNT; i++) {
            try {
                result[i] = Long.parseLong(lines[i].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
}
