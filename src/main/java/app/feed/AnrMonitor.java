/*
 * Tracks one ANR for the current process, keeping its files in a folder named after the process
 * and the timestamp and writing numbered steps to an EventLog. onAnr and handleEvent report either
 * the ANR start (started true) or a file for it; the file is renamed to anr_info.txt in the folder
 * and the time parsed from its name is kept in fileTime. When onAnr sees a start and no file yet,
 * it schedules AnrCheckTask 35000 ms later, which calls check to look for a matching file itself.
 * refCount gates everything: the entry points raise it and refuse work when it stays at zero or
 * below, while check lowers it and acts only once it reaches zero.
 */
package app.feed;

import android.os.Process;
import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class AnrMonitor {
    /**
     * Folder for this ANR under baseDir, with the process folder first and then the timestamp; it
     * receives anr_info.txt and marker files, and check may delete it.
     */
    public final File dir;
    public final EventLog eventLog;
    public final AnrState state;
    /**
     * Entry points increment it and check decrements it; once it is negative, an increment that
     * only brings it back to zero makes onAnr or handleEvent return false.
     */
    public final AtomicInteger refCount;
    public final AnrDirectory fileStore;
    public final long timestamp;
    /**
     * anrTime is the reported start time; fileTime is the time parsed from the archived file's
     * name, and zero in it means no file has been archived yet.
     */
    public long anrTime;
    public long fileTime;
    public final Runnable timeoutTask;
    /**
     * Set by AnrCheckTask before it calls check; only then may check clear the global record and
     * delete the folder when no file was found.
     */
    public volatile boolean pending;
    
    public AnrMonitor(AnrDirectory fileStore, File baseDir, long timestamp, boolean flag) {
        this.fileStore = fileStore;
        this.timestamp = timestamp;
        long start = System.currentTimeMillis();
        this.dir = FileUtils.getFile(FileUtils.getFile(baseDir, CrashMonitor.getProcessDirName()), String.valueOf(timestamp));
        // Only a positive duration for resolving the folder is logged, as event 1.
        long cost = (System.currentTimeMillis()) - start;
        this.refCount = new AtomicInteger(0);
        this.eventLog = new EventLog(this.dir);
        if (cost > 0L) {
            this.eventLog.record(1, cost, true);
        }

        this.eventLog.record(4, timestamp,  false);
        this.state = new AnrState(this.dir, timestamp, flag, this.eventLog);
        this.timeoutTask = new AnrCheckTask(this);
    }
    
    /**
     * True when the two times differ by at most 35000, in either order; for example, 100000 and
     * 134000 give 34000 and match, while 136000 gives 36000 and does not.
     */
    public static boolean isWithinWindow(final long start, final long end) {
        return Math.abs(start - end) <= 35000L;
    }
    
    /**
     * Returns zero when the file is null or absent, which the callers read as no file archived;
     * otherwise returns the time parsed from the original name before moving the file.
     */
    private long archiveFile(final File file) {
        if (file != null && file.exists()) {
            final long l = AnrDirectory.parseTime(file.getName());
            final File dest = new File(this.dir, "anr_info.txt");
            file.renameTo(dest);
            return l;
        }
        return 0L;
    }
    
    /**
     * Static form of handleEvent that also manages the timeout task, but writes no marker files.
     */
    public static boolean onAnr(final AnrMonitor anrMonitor, final long anrTime, final boolean started, final File file) {
        if (anrMonitor.refCount.incrementAndGet() <= 0) {
            return false;
        }

        if (started) {
            synchronized (anrMonitor) {
                anrMonitor.anrTime = anrTime;
            }
            anrMonitor.eventLog.record(2, anrTime, true);
            // The delayed check is needed only when no file has been archived yet.
            if (anrMonitor.fileTime == 0L) {
                TaskTypePoolExecutor.postDelayed(anrMonitor.timeoutTask, 35000L);
            }
        }
        else {
            // A start was already seen, so its pending timeout is cancelled because a file is now
            // arriving.
            if (anrMonitor.anrTime != 0L) {
                TaskTypePoolExecutor.getInstance().removeCallbacks(anrMonitor.timeoutTask);
            }
            synchronized (anrMonitor) {
                anrMonitor.fileTime = anrMonitor.archiveFile(file);
            }
            anrMonitor.eventLog.record(3, anrTime, true);
        }
        return true;
    }
    
    public final void check() {
        // Returns early while other increments are still outstanding, so the body runs only when
        // the count falls to zero or below.
        if (this.refCount.decrementAndGet() > 0) {
            return;
        }
        this.eventLog.record(13, 0L, true);
        // With no file reported yet, the first directory entry whose name carries this pid and a
        // time within 35000 of the monitor's timestamp is archived.
        if (this.fileTime == 0L) {
            final AnrDirectory fileStore = this.fileStore;
            final int myPid = Process.myPid();
            final long timestamp = this.timestamp;
            final File[] listFiles = fileStore.listFiles();
            File anrFile = null;
            if (listFiles != null) {
                for (final File element : listFiles) {
                    if (AnrDirectory.parsePid(element.getName()) == myPid && isWithinWindow(timestamp, AnrDirectory.parseTime(element.getName()))) {
                        anrFile = element;
                        break;
                    }
                }
            }

            synchronized (this) {
                this.fileTime = this.archiveFile(anrFile);
            }
        }
        // Once a file exists, a SIGQUIT is sent to the signal catcher when the native library is
        // loaded, and SigQuitTask clears the global record 120000 ms later.
        if (this.fileTime != 0L) {
            if (NativeBridge.isSoLoaded) {
                NativeBridge.nAnrSendSigQuitToSignalCatcher();
            }
            TaskTypePoolExecutor.postDelayed(new SigQuitTask(), 120000L);
        }
        else if (this.pending) {
            GlobalAnrMonitor.clearRecord();
            // The second decrement drives the count below zero, closing the monitor to further
            // events before its folder is deleted.
            if (this.refCount.decrementAndGet() < 0) {
                FileUtils.deleteFile(this.dir);
            }
        }
    }
    
    /**
     * Passes the text of the given file to every ANR callback of every session, and does nothing
     * when that text is empty.
     */
    public final void notifyCallbacks(final File file) {
        final String content = FileUtils.readText(file);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        for (final SessionInfo sessionInfo : SessionManager.sessions) {
            final Iterator<ICrashCallback> iterator = sessionInfo.lock.getOrCreate(CrashType.ANR).iterator();
            while (iterator.hasNext()) {
                // A failing callback is reported and skipped, so the remaining callbacks still
                // run.
                try {
                    iterator.next().onCrash(CrashType.ANR, content, null);
                }
                catch (Throwable t) {
                    NpthLogger.reportError("NPTH_ANR_ERROR", t);
                }
            }
            final List<ThreadStack> list = sessionInfo.lock.threadStacks;
            // A session with no thread stacks is skipped and the loop goes on to the next session.
            if (list.size() == 0) {
                continue;
            }
            final JSONObject jsonObject = new JSONObject();
            // Failures while gathering the thread stacks or the state data are ignored, leaving
            // whatever fields were already added.
            try {
                final JSONObject allStacks = ThreadStackDumper.create(this.dir, Process.myPid()).getAllStacks();
                if (!CrashJsonUtils.isEmpty(allStacks)) {
                    jsonObject.put("all_thread_stacks", allStacks);
                }
                final String data = this.state.data;
                if (!TextUtils.isEmpty(data)) {
                    jsonObject.put("data", data);
                }
            }
            catch (Throwable t2) {}
            for (final ThreadStack threadStack : list) {
            }
        }
    }
    
    /**
     * Instance entry point: it records a start or archives a file under the same count gate as
     * onAnr, and writes marker files into the folder.
     */
    public final boolean handleEvent(final long anrTime, final boolean started, final File file) {
        if (this.refCount.incrementAndGet() <= 0) {
            return false;
        }
        try {
            // The hasCrash marker is written only when the config asks for it, and only once; any
            // I/O failure is ignored.
            if (CrashConfig.writeCrashMarker && !new File(this.dir, "hasCrash").exists()) {
                new File(this.dir, "hasCrash").createNewFile();
            }
        }
        catch (Exception ex2) {}
        if (started) {
            try {
                new File(this.dir, "new_anr").createNewFile();
            }
            catch (Exception ex) {}
            synchronized (this) {
                this.anrTime = anrTime;
            }
            this.eventLog.record(2, anrTime, true);
        }
        else {
            synchronized (this) {
                this.fileTime = this.archiveFile(file);
            }
            this.eventLog.record(3, anrTime, true);
        }
        return true;
    }
}
