/*
 * Polls ActivityManager for processes in an error state for as long as the shared AnrDirectory's
 * running flag stays true. It writes one text file into the monitor's directory for each newly
 * seen not-responding entry, and sends the files for this process's pid to GlobalAnrMonitor.
 * Before polling, NativeBridge.L is called with the lock file path, and its int result, unless it
 * is -1, is passed back to NativeBridge.L after the loop.
 */
package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 检测anr的另一个线程
 */
public final class AnrInfoPoller extends Thread {
    /**
     * Supplies the context, the output directory and the running flag that ends the polling loop.
     */
    public AnrDirectory monitor;

    public final File lockFile;

    public AnrInfoPoller(AnrDirectory monitor, File dir) {
        super("NPTH-AnrInfoPolling");

        this.monitor = monitor;

        lockFile = FileUtils.subDir(dir, "monitor.lock");
    }

    @Override
    public final void run() {
        if (NpthGlobalConfig.reportEnabled) {
            CrashProcessUtils.log();
        }
        // The int returned here is kept until the loop exits; -1 makes the later call be skipped.
        final int lock = NativeBridge.L(lockFile.getAbsolutePath());
        if (NpthGlobalConfig.reportEnabled) {
            CrashProcessUtils.log();
        }

        ActivityManager activityManager = (ActivityManager) monitor.context.getSystemService(Context.ACTIVITY_SERVICE);
        // This is the pause between polls, and twenty times it is the pause after each file
        // written: with 1000 ms, a write holds the thread for 20 s.
        final long retryInterval = NpthGlobalConfig.retryIntervalMillis;
        List<ActivityManager.ProcessErrorStateInfo> lastInfos = new ArrayList<>();
        while (monitor.running) {
            SystemClock.sleep(retryInterval);
            // A null service is looked up again on every pass, so polling starts once it becomes
            // available.
            if (activityManager == null) {
                activityManager = (ActivityManager) monitor.context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    continue;
                }
            }
            List<ActivityManager.ProcessErrorStateInfo> errorStateInfoList = activityManager.getProcessesInErrorState();
            // When the list is null, lastInfos stays as it was, so entries from the earlier poll
            // are still matched on the next one.
            if (errorStateInfoList != null) {
                List<ActivityManager.ProcessErrorStateInfo> currentInfos = new ArrayList<>();
                for (ActivityManager.ProcessErrorStateInfo info : errorStateInfoList) {
                    // Only not-responding entries count, and an entry equal field by field to one
                    // recorded earlier and still present is skipped, so a lasting ANR is written once.
                    boolean recorded = false;
                    for (ActivityManager.ProcessErrorStateInfo lastInfo : lastInfos) {
                        if (lastInfo.condition == info.condition
                                && lastInfo.pid == info.pid
                                && lastInfo.uid == info.uid
                                && safeEquals(lastInfo.processName, info.processName)
                                && safeEquals(lastInfo.tag, info.tag)
                                && safeEquals(lastInfo.shortMsg, info.shortMsg)
                                && safeEquals(lastInfo.longMsg, info.longMsg)) {
                            recorded = true;
                        }
                    }
                    if (recorded) {
                        // Carrying a matched entry forward keeps it known to the next poll; an
                        // entry that disappears drops out, so an identical later ANR is written
                        // again.
                        currentInfos.add(info);
                    }
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            && !recorded) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The name is built from the write time, the entry's pid and whether that
                        // pid is this process.
                        String name = AnrDirectory.buildFileName(currentTimeMillis, info.pid, Process.myPid() == info.pid);
                        File file = new File(monitor.dir, name);

                        String content = "|------------- processErrorStateInfo--------------|" +
                                "\ncondition: " + info.condition +
                                "\nprocessName: " + info.processName +
                                "\npid: " + info.pid +
                                "\nuid: " + info.uid +
                                "\ntag: " + info.tag +
                                "\nshortMsg : " + info.shortMsg +
                                "\nlongMsg : " + info.longMsg +
                                "\n-----------------------end----------------------------";

                        try {
                            // A failed write is ignored here; the exists check below decides
                            // whether the entry counts as recorded.
                            DisasterFlagUtils.write(file, content);
                        } catch(Exception e) {
                        }

                        // An entry is remembered only when the file exists, so a failed write is
                        // retried on the next poll.
                        if (file.exists()) {
                            if (Process.myPid() == info.pid) {
                                // 上报进程ANR，只上报本进程的
                                GlobalAnrMonitor.reportAnr(currentTimeMillis, file);
                            }
                            // This sleep runs inside the loop over entries, so it delays both the
                            // remaining entries and the next poll.
                            SystemClock.sleep(20 * retryInterval);
                            currentInfos.add(info);
                        }
                    }
                }
                // Only entries matched or written in this poll survive; everything else is
                // forgotten.
                lastInfos = currentInfos;
            }
        }

        if (lock != -1) {
            try {
                NativeBridge.L(lock);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Null-aware comparison: two nulls are equal, and null never equals a non-null string.
     */
    public static boolean safeEquals(String str1, String str2) {
        if (str1 != null) {
            return str2 != null && str1.equals(str2);
        } else {
            return str2 == null;
        }
    }
}
