package app.feed;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.crash.CrashSummary;

import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Summary of one Java crash: JavaCrashHandler writes it to CRASH_FILE as one key=value line per
 * field, and CrashSummary.loadFromDirectory reads it back from FILE_NAME with PATTERN.
 */
public final class CrashFileNames extends CrashSummary {
    /** The summary's file name; it ends in ".summary" so the crash directory scan finds it. */
    public static final String FILE_NAME = CrashType.JAVA + ".summary";

    /** The file JavaCrashHandler writes the summary to: the one the scan reads. */
    public static final String CRASH_FILE = FILE_NAME;

    /**
     * The ten lines in the order JavaCrashHandler writes them: start_time, start_up_time,
     * crash_time, process_name, thread_name, pid, tid, oom, launch, throwable.
     */
    public static final Pattern PATTERN = Pattern.compile(
            "start_time=(-?\\d+)\n"
                    + "start_up_time=(-?\\d+)\n"
                    + "crash_time=(-?\\d+)\n"
                    + "process_name=(.*)\n"
                    + "thread_name=(.*)\n"
                    + "pid=(-?\\d+)\n"
                    + "tid=(-?\\d+)\n"
                    + "oom=(\\d+)\n"
                    + "launch=(\\d+)\n"
                    + "throwable=([\\s\\S]*?)\n?\\z");

    /** The crash was an OutOfMemoryError. */
    public final boolean isOom;

    /** The throwable line: class name, then ": message" when there is one. */
    public final String throwableText;

    public CrashFileNames(long startTime, long appStartUpTime, long crashTime, String processName,
                          String threadName, int pid, int tid, boolean isOom, String throwableText,
                          boolean isLaunch, boolean isDisasterDrop) {
        // A crash during launch is written with launch=1, and JavaCrashHandler files it as LAUNCH.
        super(isLaunch ? CrashType.LAUNCH : CrashType.JAVA, startTime, appStartUpTime, crashTime,
                processName, threadName, pid, tid, isDisasterDrop);
        this.isOom = isOom;
        this.throwableText = throwableText;
    }

    @Override
    public CrashBody assemblySpecialCrashBody(CrashBody crashBody) {
        return crashBody;
    }

    /** The full trace JavaCrashHandler dumped to throwable.txt; the summary's line without it. */
    @Override
    public String loadStackTrace() {
        String text = ThrowableDumper.readThrowableText(mDirectory);
        return text != null ? text : throwableText;
    }

    @Override
    public void appendSpecialFilter(JSONObject data) {
    }
}
