package app.feed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's thread stack dumper: the native dump files it would read
 * are written by the crash SDK's native part, which is not here, so an instance knows no thread
 * and reports itself as not valid.
 */
public final class ThreadStackDumper {
    /** Thread-name rules to skip when looking for the busiest thread; loaded on first use. */
    public static LinkedList<Pattern> ignoreThreadPatterns;
    /** Version label of the rules in use. */
    public static String ignoreThreadVersion;
    /** Configured rules: a version label first, then one pattern per entry. */
    public static JSONArray ignoreThreadConfig;

    public final List<ThreadEntry> threads = new ArrayList<>();
    public int threadCount;

    private ThreadStackDumper() {
    }

    /** The threads dumped for process pid into dir. */
    public static ThreadStackDumper load(File dir, int pid) {
        return new ThreadStackDumper();
    }

    /** The threads of process pid, dumped into dir. */
    public static ThreadStackDumper create(File dir, int pid) {
        return new ThreadStackDumper();
    }

    public boolean isValid() {
        return !threads.isEmpty();
    }

    /** The thread named "main", or null. */
    public ThreadEntry getMainThread() {
        for (ThreadEntry entry : threads) {
            if ("main".equals(entry.name)) {
                return entry;
            }
        }
        return null;
    }

    /** Every known thread's frames, keyed by thread name. */
    public JSONObject getAllStacks() {
        JSONObject all = new JSONObject();
        for (ThreadEntry entry : threads) {
            JSONArray frames = new JSONArray();
            for (String frame : entry.stack) {
                frames.put(frame);
            }
            CrashJsonUtils.put(all, entry.name, frames);
        }
        return all;
    }

    public JSONObject dumpAllStacks() {
        return getAllStacks();
    }
}
