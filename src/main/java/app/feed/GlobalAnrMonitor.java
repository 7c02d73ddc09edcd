/*
 * Runs ANR handling through one process-wide instance. init creates it once, posts native setup to
 * the main looper, starts the native monitor thread through a background task, and watches the
 * "anr" subdirectory, adding a poller unless monitorDisabled is set. Incoming events pass through
 * obtainRecord, which keeps one shared AnrMonitor record and admits each value of the boolean flag
 * once until clearRecord drops it. Admitted events update the record's state, notify callbacks
 * with any file, then run check. As a CrashSummaryWriter it also reports exit-reason and
 * data-check events for ANR summaries.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.crash.CrashSummary;

import java.io.File;

import org.json.JSONObject;

public final class GlobalAnrMonitor implements CrashSummaryWriter
{
  /**
   * Created by init and never set back to null; isStarted and clearRecord read it without locking.
   */
  public static GlobalAnrMonitor instance;

  /**
   * Checked only inside init, so it must be set before init to keep the poller from starting.
   */
  public static boolean monitorDisabled;
  public static long lastCheckTime;

  /**
   * Makes init's setup run once per instance.
   */
  public boolean started;

  /**
   * Shared by every event until resetRecord clears it; read and written under this instance's
   * lock.
   */
  public AnrMonitor currentRecord;

  public File anrDir;

  public final AnrDirectory fileObserver;

  public GlobalAnrMonitor(Context paramContext, File paramFile)
  {
    this.anrDir = FileUtils.subDir(paramFile, "anr");
    this.fileObserver = new AnrDirectory(paramContext, this.anrDir);
  }

  // Returns null when the current record has already handled an event of this kind.
  private synchronized AnrMonitor obtainRecord(long paramLong, boolean paramBoolean)
  {
    if (this.currentRecord == null) {
      this.currentRecord = new AnrMonitor(this.fileObserver, this.anrDir, paramLong, paramBoolean);
    } else {
      // A true flag is refused once anrTime is nonzero, a false flag once fileTime is nonzero, so
      // a second file report for the same record gets null.
      if ((paramBoolean ? this.currentRecord.anrTime : this.currentRecord.fileTime) != 0L) {
        return null;
      }
    }
    return this.currentRecord;
  }

  public static void reportAnr(long paramLong, File paramFile)
  {
    // Does nothing before init; any failure is logged instead of reaching the caller.
    if (isStarted()) {
      try {
        instance.handleAnrChecked(paramLong, false, paramFile);
      } catch (Throwable e) {
        NpthLogger.logError("NPTH_ANR_ERROR", e);
      }
    }
  }

  public static synchronized void init(Context paramContext, File paramFile)
  {
    if (instance == null) {
      instance = new GlobalAnrMonitor(paramContext, paramFile);
    }
    GlobalAnrMonitor localAnrMonitor2 = instance;
    // Repeat calls stop here, so the main-thread task, monitor thread and watcher start once.
    if (localAnrMonitor2.started) {
      return;
    }
    localAnrMonitor2.started = true;
    Handler localHandler = new Handler(Looper.getMainLooper());
    localHandler.post(new AnrMainInitTask());

    BackgroundTasks.post(new AnrMonitorStarter());
    AnrDirectory localAnrDirectory = localAnrMonitor2.fileObserver;
    // Second guard so the directory observer and poller are never started twice.
    if (localAnrDirectory.watching) {
      return;
    }
    localAnrDirectory.watching = true;
    localAnrDirectory.observer.startWatching();
    if (!monitorDisabled) {
      File localFile = localAnrDirectory.dir;
      AnrInfoPoller localPoller = new AnrInfoPoller(localAnrDirectory, localFile);
      localPoller.start();
    }
  }

  public static boolean isStarted()
  {
    GlobalAnrMonitor localAnrMonitor2 = instance;
    return (localAnrMonitor2 != null) && (localAnrMonitor2.started);
  }

  public static File[] listAnrFiles(File paramFile)
  {
    // File.listFiles gives null when the path is not a readable directory, so callers must check.
    return paramFile.listFiles(new NumericDirFilter());
  }

  public static void clearRecord()
  {
    GlobalAnrMonitor localAnrMonitor2 = instance;
    if (localAnrMonitor2 != null) {
      localAnrMonitor2.resetRecord();
    }
  }

  private synchronized void resetRecord()
  {
    // Writes through instance rather than this; clearRecord only calls it on that same object.
    instance.currentRecord = null;
  }

  public final void handleAnr(long paramLong, boolean paramBoolean, File paramFile)
  {
    AnrMonitor localAnrMonitor = obtainRecord(paramLong, paramBoolean);
    // Only an event the record accepts goes on to update state, notify and check.
    if ((localAnrMonitor != null) && (localAnrMonitor.handleEvent(paramLong, paramBoolean, paramFile)))
    {
      localAnrMonitor.state.update();
      if (paramFile != null) {
        localAnrMonitor.notifyCallbacks(paramFile);
      }
      localAnrMonitor.check();
    }
  }

  @Override
  public final void write(File paramFile, CrashSummary paramCrashSummary, JSONObject paramJSONObject)
  {
    // Stays 0 when the main stack begins with "at", becomes 1 otherwise, and -1 when it cannot be
    // read.
    int nativeStackState = 0;
    // Report the app exit reason; failures are ignored.
    try {
      String anrInfo = paramJSONObject.optString("anr_info");
      CrashType type = CrashType.ANR;
      long crashTime = paramCrashSummary.mCrashTime;
      String scene = paramCrashSummary.getScene(paramJSONObject);
      boolean hasAnrInfo = !TextUtils.isEmpty(anrInfo);
      // The exit-reason event is built only when the reporter is enabled.
      if (ApmEventReporter.isEnabled()) {
        try {
          JSONObject exitEvent = new JSONObject();
          exitEvent.put("app_exit_metrics", type.getName());
          if (!TextUtils.isEmpty(scene)) {
            exitEvent.put("scene", scene);
          }
          exitEvent.put("has_anr_info", hasAnrInfo);
          exitEvent.put("crash_time", crashTime);
          ApmEventReporter.report("hmd_app_exit_reason", exitEvent);
        } catch (Exception ignored) {
        }
      }
    } catch (Throwable ignored) {
    }
    // Report a data check: 1 if the main stack is not a Java trace, -1 if it could not be read.
    try {
      JSONObject checkData = new JSONObject();
      try {
        String data = paramJSONObject.optString("data");
        // Leading spaces are trimmed first, so "  at Foo.run" keeps 0; missing "data" yields "",
        // which JSONObject rejects, giving -1.
        if (!new JSONObject(data).optString("mainStackFromTrace").trim().startsWith("at")) {
          nativeStackState = 1;
        }
      } catch (Throwable ignored) {
        nativeStackState = -1;
      }
      JsonUtils.putSafely(checkData, "crash_type", (Object) "anr");
      CrashDataFiller.fillValue(1, nativeStackState, "has_native_stack", checkData);
      CrashDataFiller.fillFileInfo(checkData, paramFile);
      CrashDataFiller.fillExtraInfo(paramJSONObject, checkData);
      CrashDataFiller.fillBaseInfo(paramJSONObject, checkData);
      // Sent whatever nativeStackState ended as; any exception here is swallowed.
      new CheckEvent("crash_data_check", checkData).report();
    } catch (Throwable ignored) {
    }
  }

  public final void handleAnrChecked(long paramLong, boolean paramBoolean, File paramFile)
  {
    AnrMonitor localAnrMonitor = obtainRecord(paramLong, paramBoolean);
    // Same flow as handleAnr, but acceptance is decided by the static AnrMonitor.onAnr, which is
    // what reportAnr uses.
    if ((localAnrMonitor != null) && (AnrMonitor.onAnr(localAnrMonitor, paramLong, paramBoolean, paramFile)))
    {
      localAnrMonitor.state.update();
      if (paramFile != null) {
        localAnrMonitor.notifyCallbacks(paramFile);
      }
      localAnrMonitor.check();
    }
  }
}
