/*
 * Sets up per-process crash storage and installs Java and native crash capture, at most once per
 * process through initialize. The constructor builds a crash directory under storeDir and a
 * per-process subdirectory named by start time and pid. It creates one CrashState for that
 * subdirectory and gives the same object to JavaCrashHandler and NativeCrashMonitor, so both write
 * their dumps into one place. The Java handler is installed before native monitoring starts, with
 * a PerfTracer mark after each step. write is the CrashSummaryWriter callback: it may report an
 * exit-reason event, then builds a JSON summary from the directory's files and the summary data
 * and reports it as a check event.
 */
package app.feed;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.crash.CrashSummary;

import java.io.File;

import org.json.JSONObject;

public final class CrashMonitor implements CrashSummaryWriter {
    /**
     * Stays null until initialize runs; getCrashDir returns null before that.
     */
    public static CrashMonitor instance;

    public final File crashDir;
    public final File processDir;
    public final CustomCrashStore customCrash;
    public final NativeCrashMonitor nativeMonitor;

    public CrashMonitor(Context context, File storeDir) {
        crashDir = FileUtils.subDir(storeDir, "crash");

        String processName = getProcessDirName();
        processDir = new File(crashDir, processName);
        // The Java handler and the native monitor share this one CrashState, so both dump into
        // processDir.
        CrashState crashState = new CrashState(processDir);

        customCrash = new CustomCrashStore(storeDir);
        // The constructor registers the handler as the thread default, so no reference to it is
        // kept here.
        new JavaCrashHandler(crashState);
        PerfTracer.mark("JavaCrash_Init");
        nativeMonitor = new NativeCrashMonitor(context, crashState);
        PerfTracer.mark("NativeCrash_Init");
    }

    public static File getCrashDir() {
        return instance != null ? instance.crashDir : null;
    }

    /**
     * Synchronized with a null check, so only the first call builds the instance; later calls are
     * ignored even if they pass a different storeDir.
     */
    public static synchronized void initialize(Context context, File storeDir) {
        if (instance == null) {
            instance = new CrashMonitor(context, storeDir);
        }
    }

    // "<start time>-<pid>"
    public static String getProcessDirName() {
        // With startTime 5000 and pid 1234 this gives "5000-1234". NativeCrashMonitor uses the
        // same name, so the Java and native per-process directories match.
        return CrashConfig.getInstance().startTime + "-" + Process.myPid();
    }

    @Override
    public void write(File dir, CrashSummary summary, JSONObject logFilter) {
        JSONObject data;
        // Each half has its own try, so a failure while reporting the exit event does not stop the
        // summary report.
        try {
            final CrashType type = summary.mCrashType;
            final long crashTime = summary.mCrashTime;
            final String scene = summary.getScene(logFilter);

            if (ApmEventReporter.isEnabled()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("app_exit_metrics", type.getName());
                    // The scene key is left out when the scene is null or empty.
                    if (!TextUtils.isEmpty(scene)) {
                        jsonObject.put("scene", scene);
                    }
                    jsonObject.put("crash_time", crashTime);
                    ApmEventReporter.report("hmd_app_exit_reason", jsonObject);
                } catch (Exception e) {
                    // ignored
                }
            }
        } catch (Throwable e) {
            // ignored
        }

        try {
            // build crash summary
            data = new JSONObject();
            CrashJsonUtils.put(data, "crash_type", (Object) "crash");
            CrashDataFiller.fillFiles(data, dir);
            // getData(logFilter) is called once for fillData and again for fillExtras.
            CrashDataFiller.fillData(summary.getData(logFilter), data);
            CrashDataFiller.fillExtras(summary.getData(logFilter), data);
            new CheckEvent("crash_data_check", data).report();
        } catch (Throwable e) {
            // ignored
        }
    }
}
