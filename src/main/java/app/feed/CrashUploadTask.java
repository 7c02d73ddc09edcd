/*
 * Scans the crash, ANR and native-issue directories that earlier runs left on disk, uploading the
 * records it can parse and deleting or dropping the ones it cannot. run does a pass only when the
 * network is connected. With a session from SessionManager it calls scanAnr, then scanCrash, sets
 * scanCompleted, saves the UploadLimiter and runs AlogUploader. After that it notifies the native
 * bridge and marks UploadQueue ready; without a network it reposts a fresh instance after one
 * second. scanCrash reads tombstone.txt files holding JSON arrays of lines, and carries the parsed
 * values into the report events through static fields of XasanController and NativeHeapState and
 * through a per-directory CrashReportInfo.
 */
package app.feed;

import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.crash.CrashSummary;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance does at most one pass. When run finds no network it posts a new instance with a
 * 1000 ms delay, so passes keep being retried until one runs while connected.
 */
public final class CrashUploadTask implements Runnable {
  /**
   * Set to true only by run, after both scans return for a non-null session. Nothing in this class
   * sets it back to false.
   */
  public static boolean scanCompleted = false;

  /**
   * Works in two passes. The first pairs loose ANR trace files from the observer directory with
   * crash directories under anrDir, moving each trace into a matching directory as anr_info.txt or
   * deleting it. The second walks every process directory under anrDir except the current
   * process's own, then uploads, deletes or keeps each ANR entry. Errors are logged, and the outer
   * catch ends the whole scan.
   */
  private void scanAnr(AppSessionInfo session) {
    try {
      // A null instance means the ANR monitor was never set up, and both passes are skipped.
      if (GlobalAnrMonitor.instance != null) {
        GlobalAnrMonitor anrMonitor2 = GlobalAnrMonitor.instance;
        try {
          AnrDirectory anrDirectory = anrMonitor2.fileObserver;
          File anrDir = anrMonitor2.anrDir;
          // A null listing, from a missing or unreadable directory, skips the first pass only. The
          // second pass below still runs.
          File[] files = anrDirectory.listFiles();
          if (files != null) {
            // The label lets a successful match jump straight to the next trace file, which
            // bypasses the delete and error log that follow the inner loops.
            anrFiles:
            for (File anrFile : files) {
              Throwable error;
              try {
                // The pid and trace time both come from the file name. If either is zero, the else
                // branch below deletes the file without searching for a crash directory.
                final int pid = AnrDirectory.parseIdFromName(anrFile.getName());
                final long time = AnrDirectory.parseTimeFromName(anrFile.getName());
                if (pid != 0 && time != 0) {
                  final StringBuffer sb = new StringBuffer();
                  try {
                    // Only entries that TimestampFileFilter accepts for this pid are candidates.
                    // An empty or null result skips the search, and the trace is then deleted
                    // after the branch.
                    final File[] pidDirs = anrDir.listFiles(new TimestampFileFilter(pid));
                    if (pidDirs != null && pidDirs.length != 0) {
                      for (File pidDir : pidDirs) {
                        if (pidDir.isDirectory()) {
                          // Process directory names are expected to be "<startTime>-<pid>". For
                          // example, "5000-1234" splits into two parts, while any other shape is
                          // skipped without adding a reason.
                          String[] split = pidDir.getName().split("-");
                          if (split.length == 2) {
                            long startTime;
                            try {
                              startTime = Long.parseLong(split[0]);
                            } catch (Throwable e) {
                              startTime = 0L;
                            }

                            // A directory whose process started after the trace time cannot own
                            // that trace. For example, with startTime 9000 and time 8000 the
                            // directory is skipped, as is one whose start time failed to parse and
                            // became 0.
                            if (startTime == 0L || startTime > time) {
                              sb.append("startTime:" + startTime + "_" + time);
                              continue;
                            }

                            File[] crashDirs = pidDir.listFiles();
                            if (crashDirs == null) {
                              sb.append("crashDirs is null ");
                            } else {
                              // A crash directory qualifies only if it is a directory, holds the
                              // summary file and has no anr_info.txt yet. Its name must also parse
                              // to a start time that AnrMonitor.isWithinWindow accepts against the
                              // trace time. The first one that qualifies receives the trace.
                              for (File crashDir : crashDirs) {
                                if (!crashDir.isDirectory()) {
                                  sb.append("crashDirs is not directory ");
                                } else if (!(new File(crashDir, AnrSummary.summaryFileName)).exists()) {
                                  sb.append("hasSummaryFile is false ");
                                } else if ((new File(crashDir, "anr_info.txt")).exists()) {
                                  sb.append("anrinfo exist:");
                                } else {
                                  long start;
                                  try {
                                    start = Long.parseLong(crashDir.getName());
                                  } catch (Throwable e) {
                                    start = 0L;
                                  }

                                  if (start != 0L && AnrMonitor.isWithinWindow(start, time)) {
                                    // The trace is moved into the matching crash directory instead of being dropped.
                                    anrFile.renameTo(new File(crashDir, "anr_info.txt"));
                                    // Moving the file rather than deleting it means the trace is
                                    // uploaded later with that crash. Continuing the labelled loop
                                    // skips the delete below.
                                    continue anrFiles;
                                  }
                                  sb.append("last error:" + start + "_" + time);
                                }
                              }
                            }
                          }
                        }
                      }
                    } else {
                      sb.append("processDirs==null");
                    }
                    // Reached when no crash directory took the trace. The file is deleted and an
                    // error is logged, so unmatched traces do not build up across scans.
                    anrFile.delete();
                    anrFile.getName();
                    NpthLogger.log("NPTH_ANR_ERROR", new Exception(""));
                    continue;
                  } catch (Throwable t) {
                    error = t;
                  }
                } else {
                  // A name that gave a zero pid or time is deleted straight away in the same way.
                  try {
                    anrFile.delete();
                    anrFile.getName();
                    NpthLogger.log("NPTH_ANR_ERROR", new Exception(""));
                    continue;
                  } catch (Throwable t) {
                    error = t;
                  }
                }
              } catch (Throwable t) {
                error = t;
              }
              // Reached only after a Throwable was caught for this file, because every normal path
              // ends in a continue. The loop then moves on to the next trace file.
              NpthLogger.log("NPTH_ANR_ERROR", error);
            }
          }
        } catch (Exception fullName) {
          NpthLogger.log("NPTH_ANR_ERROR", fullName);
        }

        // Second pass: PairedNameFilter picks the process directories to examine, and each name is
        // split like the one in the first pass.
        for (File processDir : anrMonitor2.anrDir.listFiles(new PairedNameFilter())) {
          long startTime;
          long pid;
          try {
            // Any parse failure zeroes the values, which can never equal the current process start
            // time and pid, so such directories are always processed. If only the pid fails,
            // startTime keeps its parsed value and pid becomes 0.
            String[] split = processDir.getName().split("-");
            if (split.length != 2) {
              startTime = 0L;
              pid = 0L;
            } else {
              startTime = Long.parseLong(split[0]);
              try {
                pid = Integer.parseInt(split[1]);
              } catch (Throwable e) {
                pid = 0L;
              }
            }
          } catch (Throwable e) {
            startTime = 0L;
            pid = 0L;
          }

          // Directories of the running process are left alone.
          if (startTime != CrashConfig.get().processStartTime || pid != Process.myPid()) {
            // Each entry returned by listAnrFiles is one ANR record directory inside the process
            // directory.
            for (File anrFile : GlobalAnrMonitor.listAnrFiles(processDir)) {
              // A "hasCrash" marker means the record is deleted outright without being uploaded.
              File dropFlagFile = new File(anrFile, "hasCrash");
              if (dropFlagFile.exists()) {
                FileUtils.deleteFile(anrFile);
              } else {
                // Logcat is collected only when missing. The two-argument dump is tried first, and
                // the one-argument dump only if logcat is still absent afterwards.
                if (!LogcatCollector.hasLogcat(anrFile)) {
                  LogcatCollector.dumpNative(anrFile, false);
                  if (!LogcatCollector.hasLogcat(anrFile)) {
                    LogcatCollector.dumpNative(anrFile);
                  }
                }
                File summaryFile = new File(anrFile, AnrSummary.summaryFileName);
                // An empty or missing summary leaves anrRecord null, and the record directory is
                // deleted below.
                String summary = FileUtils.readText(summaryFile);
                AnrSummary anrRecord = null;
                if (!TextUtils.isEmpty(summary)) {
                  try {
                    // The summary must match AnrSummary.summaryPattern with exactly six groups:
                    // start time, start-up time, crash time, process name, pid and by_signal.
                    // Parse errors are logged and leave the record null.
                    Matcher matcher = AnrSummary.summaryPattern.matcher(summary);
                    if (matcher.find() && matcher.groupCount() == 6) {
                      // In code order, group 1 is parsed as the pid, groups 2 and 3 as longs for
                      // the start and ANR times, group 4 as a string, group 5 as an int and group
                      // 6 as a boolean. A non-numeric group throws and is logged by the catch.
                      long anrPid = Long.parseLong(matcher.group(1));
                      long anrStartTime = Long.parseLong(matcher.group(2));
                      long anrTime = Long.parseLong(matcher.group(3));
                      String packageName = matcher.group(4);
                      int badProcess = Integer.parseInt(matcher.group(5));
                      boolean badTime = Boolean.parseBoolean(matcher.group(6));
                      // The disaster flag is read from the record directory itself and decides,
                      // two steps down, whether the record is dropped without upload.
                      anrRecord = new AnrSummary(summaryFile.getParentFile(), anrPid, anrStartTime, anrTime, packageName, badProcess, badTime, DisasterFlagUtils.isDisaster(summaryFile.getParentFile()));
                    }
                  } catch (Throwable ee) {
                    NpthLogger.logError("NPTH_ANR_ERROR_LOAD", ee);
                  }
                }
                // Unreadable or non-matching summaries cannot be uploaded, so the directory is
                // deleted and an error logged.
                if (anrRecord == null) {
                  FileUtils.deleteFile(anrFile);
                  NpthLogger.log("NPTH_ANR_ERROR", new Exception(""));
                  continue;
                }
                // Records flagged by DisasterFlagUtils are deleted without an upload.
                if (anrRecord.isDisasterDrop) {
                  FileUtils.deleteFile(anrFile);
                  continue;
                }
                // A record with the system's ANR text is uploaded with false. Otherwise it is
                // uploaded with true only when it has a locally collected main stack or a valid
                // thread dump. Any other record stays on disk for a later scan.
                if (!TextUtils.isEmpty(anrRecord.anrInfo.text)) {
                  anrRecord.upload(session, false, anrMonitor2, null);
                } else if (!TextUtils.isEmpty(anrRecord.mainStack) || anrRecord.threadInfo.isValid()) {
                  anrRecord.upload(session, true, anrMonitor2, null);
                }
              }
            }

            // The process directory is removed only once no ANR entries remain. Records that were
            // neither uploaded nor deleted keep it alive for a later scan.
            if (GlobalAnrMonitor.listAnrFiles(processDir).length == 0) {
              FileUtils.deleteFile(processDir);
            }
          }
        }
      }
    } catch (Exception e) {
      NpthLogger.logError("NPTH_ANR_ERROR_upload", e);
    }
  }

  /**
   * Handles five sources in order: crash directories of CrashMonitor, GWP-ASan reports in
   * nativeDir, native out-of-memory reports in javaDir, mmap leak reports in mmapDir, and custom
   * crashes. The three middle sections each catch every Throwable themselves, so a failure there
   * does not stop the sections after it. A null CrashMonitor skips everything.
   */
  private void scanCrash(AppSessionInfo session) {
    try {
      CrashMonitor monitor = CrashMonitor.instance;
      if (monitor != null) {
        // A null listing skips only this first section. The native sections and custom crashes
        // still run.
        File[] crashDirs = monitor.crashDir.listFiles();
        if (crashDirs != null) {
          if (NpthGlobalConfig.reportEnabled) {
            monitor.processDir.getName();
          }
          for (File file : crashDirs) {
            // The directory named after this process's own processDir is skipped.
            if (file.getName().equals(monitor.processDir.getName())) {
              continue;
            }
            file.getAbsolutePath();
            // A summary that cannot be loaded leads to the else branch at the end of this loop,
            // which deletes the directory.
            CrashSummary crashSummary = CrashSummary.loadFromDirectory(file);
            if (crashSummary != null) {
              // Collects the extra fields passed to upload. Native crashes get minidump and
              // core-dump fields, and Java and launch crashes get from_custom.
              JSONObject optJSONObject = new JSONObject();
              if (crashSummary.mCrashType == CrashType.NATIVE) {
                // has_minidump is stored as the string "true" or "false", depending on whether a
                // minidump file exists in the crash directory.
                File dumpFlag = new File(file, "minidump");
                CrashJsonUtils.putString(optJSONObject, "has_minidump", String.valueOf(dumpFlag.exists()));

                String minidumpTime = null;
                File tombByFile = new File(file, "tombstone.txt");
                StringBuilder timeBuilder = new StringBuilder();
                // Only the first line starting with "do_minidump tooks:" is used. The 18-character
                // prefix is cut off and a newline added, so "do_minidump tooks:35" gives "35\n".
                if (tombByFile.exists() && tombByFile.length() > 0L) {
                  BufferedReader reader = null;
                  try {
                    reader = new BufferedReader(new FileReader(tombByFile));
                    String line;
                    while ((line = reader.readLine()) != null) {
                      if (line.startsWith("do_minidump tooks:")) {
                        minidumpTime = timeBuilder.append(line.substring(18)).append('\n').toString();
                        break;
                      }
                    }
                  } catch (Throwable t) {
                  }
                  QuietIoUtils.closeQuietly(reader);
                }
                // DumpMode.currentMode stays null when no such line was found. The trim then
                // throws, and the bucket falls back to "0".
                DumpMode.currentMode = minidumpTime;
                String v6;
                try {
                  // The trimmed number is bucketed. For example, "35\n" gives 35, which is
                  // "10~40ms"; 41 gives "40~60ms"; 200 gives "time > 180ms"; a negative value
                  // gives "time < 10ms". Text that does not parse gives "0".
                  long millis = Long.parseLong(DumpMode.currentMode.trim());
                  if (millis < 10L) {
                    v6 = "time < 10ms";
                  } else if (millis >= 10L && millis <= 40L) {
                    v6 = "10~40ms";
                  } else if (millis > 40L && millis <= 60L) {
                    v6 = "40~60ms";
                  } else if (millis > 60L && millis <= 80L) {
                    v6 = "60~80ms";
                  } else if (millis > 80L && millis <= 100L) {
                    v6 = "80~100ms";
                  } else if (millis > 100L && millis <= 140L) {
                    v6 = "100~140ms";
                  } else if (millis > 140L && millis <= 180L) {
                    v6 = "140~180ms";
                  } else {
                    v6 = "time > 180ms";
                  }
                } catch (Throwable t) {
                  v6 = "0";
                }
                CrashJsonUtils.putString(optJSONObject, "minidump_time", v6);

                // Reads the text after the 9-character "coresize:" prefix from the first matching
                // tombstone line.
                StringBuilder coreFrames = new StringBuilder();
                File tombByFile2 = new File(file, "tombstone.txt");
                if (tombByFile2.exists() && tombByFile2.length() > 0L) {
                  BufferedReader reader2 = null;
                  try {
                    reader2 = new BufferedReader(new FileReader(tombByFile2));
                    String line;
                    while ((line = reader2.readLine()) != null) {
                      if (line.startsWith("coresize:")) {
                        coreFrames.append(line.substring(9)).append('\n').toString();
                        break;
                      }
                    }
                  } catch (Throwable t) {
                  }
                  QuietIoUtils.closeQuietly(reader2);
                }
                // coredump_miss is set whenever any field has already been added to the object
                // above.
                if (optJSONObject.length() > 0) {
                  CrashJsonUtils.putBoolean(optJSONObject, "coredump_miss", true);
                }
                try {
                  // may_have_core_dump is stored as the string "false", not as a JSON boolean.
                  optJSONObject.put("may_have_core_dump", "false");
                } catch (JSONException e) {
                }
              }
              if (crashSummary.mCrashType == CrashType.NATIVE) {
                // The tombstone is only rebuilt when it is missing or empty.
                boolean rebuildTombstone = true;
                try {
                  final File tombstone = new File(file, "tombstone.txt");
                  // When tombstone.txt is a directory neither branch runs, so rebuildTombstone
                  // stays true.
                  if (!tombstone.isDirectory()) {
                    if (tombstone.exists() && tombstone.length() >= 1L) {
                      rebuildTombstone = false;
                    } else {
                      // A missing or empty tombstone gets an empty file created before the native
                      // rebuild request below.
                      tombstone.createNewFile();
                    }
                  }
                } catch (Throwable t) {
                  // Any failure while checking or creating the file cancels the rebuild.
                  rebuildTombstone = false;
                }
                // The rebuild also needs CrashSummary.mNativeSummaryExists and a loaded native
                // library. Without either, the tombstone is left as it is.
                if (rebuildTombstone && CrashSummary.mNativeSummaryExists) {
                  String crashDirPath = file.getAbsolutePath();
                  if (NativeBridge.isSoLoaded) {
                    NativeBridge.nRebuildTombstone(crashDirPath);
                  }
                }
              }
              // Disaster-flagged crashes are removed through DisasterFlagUtils and are never
              // uploaded.
              if (crashSummary.isDisasterDrop) {
                DisasterFlagUtils.dropFile(crashSummary.mDirectory);
              } else {
                // from_custom is false only for JAVA and LAUNCH crashes. Native crashes instead
                // carry the fields collected above.
                if (crashSummary.mCrashType == CrashType.JAVA || crashSummary.mCrashType == CrashType.LAUNCH) {
                  CrashJsonUtils.putBooleanObject(optJSONObject, "from_custom", false);
                }
                // The upload gets the extra fields as its last argument and false as its flag.
                // That flag is the same one used for ANR records that already hold the system's
                // ANR text.
                crashSummary.upload(session, false, monitor, optJSONObject);
              }
            } else {
              file.getAbsolutePath();
              FileUtils.deleteFile(file);
              file.getAbsolutePath();
              NpthLogger.log("NPTH_CRASH_ERROR", new Exception(""));
            }
          }
        }

        // GWP-ASan reports.
        try {
          // GWP-ASan section. Each subdirectory of nativeDir is expected to hold a tombstone.txt
          // readable as a JSON array of lines, and plain files are skipped.
          final File[] nativeDirs = CrashPaths.instance.nativeDir.listFiles();
          if (nativeDirs != null && nativeDirs.length > 0) {
            // Each directory gets its own CrashBody, and the library names start again from their
            // values at the start of this section.
            final String initialFatalLib = XasanController.appVersion;
            final String initialDeallocatedLib = XasanController.appId;
            final String initialAllocatedLib = XasanController.logTag;
            // The library fields are reset at the top of every iteration, so a library found in
            // one report cannot leak into the next.
            for (final File nativeDir : nativeDirs) {
              if (nativeDir.isFile()) {
                continue;
              }
              final CrashBody crashBody = new CrashBody();
              XasanController.appVersion = initialFatalLib;
              XasanController.appId = initialDeallocatedLib;
              XasanController.logTag = initialAllocatedLib;
              File jsonData = new File(nativeDir, "tombstone.txt");
              try {
                // A tombstone that cannot be read as a JSON array drops the directory. The later
                // section searches (pid, Signal, GWP-ASan message, backtrace) drop it the same way
                // when a line is missing.
                JSONArray params = DisasterFlagUtils.readJsonArray(jsonData.getAbsolutePath());
                if (params == null) {
                  DisasterFlagUtils.dropFile(nativeDir);
                  continue;
                }
                // The search for the "pid:" line starts at index 0, and a negative result drops
                // the directory. Each later search starts just past the line found before it, so
                // the sections must appear in this order.
                int pidIndex = XasanController.indexOfPrefix(params, 0, "pid:");
                if (pidIndex < 0) {
                  DisasterFlagUtils.dropFile(nativeDir);
                  continue;
                }
                // The line is split on single whitespace characters. Each value after "pid:" or
                // "tid:" has its last character cut before Long.decode; for example "1234,"
                // becomes 1234.
                String[] strList = params.optString(pidIndex, null).trim().split("\\s");
                for (int i4 = 0; i4 < strList.length; ++i4) {
                  String token = strList[i4];
                  if ("pid:".equals(token)) {
                    String value = strList[i4 + 1];
                    XasanController.pid = Long.decode(value.substring(0, value.length() - 1)).intValue();
                    crashBody.put("pid", Integer.valueOf(XasanController.pid));
                  } else if ("tid:".equals(token)) {
                    String value = strList[i4 + 1];
                    XasanController.maxRetries = Long.decode(value.substring(0, value.length() - 1)).intValue();
                    crashBody.put("tid", Integer.valueOf(XasanController.maxRetries));
                  } else if ("name:".equals(token)) {
                    String value = strList[i4 + 1];
                    crashBody.put("crash_thread_name", (Object) value.substring(0, value.length() - 1));
                    XasanController.sdkVersionName = value.substring(0, value.length() - 1);
                  }
                }
                // The second-to-last token is taken as the process name. In a line ending ">>>
                // com.example.app <<<" this is "com.example.app", which is stored in
                // XasanController.deviceModel.
                XasanController.deviceModel = strList[strList.length - 2];
                crashBody.put("process_name", (Object) XasanController.deviceModel);
                StringBuilder kte = new StringBuilder();

                int signalIndex = XasanController.indexOfPrefix(params, pidIndex + 1, "Signal ");
                if (signalIndex < 0) {
                  DisasterFlagUtils.dropFile(nativeDir);
                  continue;
                }
                kte.append(params.optString(signalIndex, null));
                kte.append('\n');

                // The message line is stored with its prefix changed to "abort message:". Its text
                // then picks the type label stored in processName: the first of the five phrases
                // it contains wins, and if none matches the label is "Unknown".
                int messageIndex = XasanController.indexOfPrefix(params, signalIndex + 1, "GWP-ASan message:");
                if (messageIndex < 0) {
                  DisasterFlagUtils.dropFile(nativeDir);
                  continue;
                }
                XasanController.buildNumber = params.optString(messageIndex, null).replace("GWP-ASan message:", "abort message:");
                kte.append(XasanController.buildNumber);
                kte.append('\n');
                if (XasanController.buildNumber.contains("Use After Free")) {
                  XasanController.processName = "Use After Free";
                } else if (XasanController.buildNumber.contains("Double Free")) {
                  XasanController.processName = "Double Free";
                } else if (XasanController.buildNumber.contains("Buffer Overflow")) {
                  XasanController.processName = "Buffer Overflow";
                } else if (XasanController.buildNumber.contains("Buffer Underflow")) {
                  XasanController.processName = "Buffer Underflow";
                } else if (XasanController.buildNumber.contains("Invalid Free")) {
                  XasanController.processName = "Invalid Free";
                } else {
                  XasanController.processName = "Unknown";
                }

                int backtraceIndex = XasanController.indexOfPrefix(params, messageIndex + 1, "backtrace:");
                if (backtraceIndex < 0) {
                  DisasterFlagUtils.dropFile(nativeDir);
                  continue;
                }
                // Frame lines are those starting with four spaces and "#", and the first non-frame
                // line ends the backtrace. The fatal library comes from frame #00, or #03 for
                // Double Free, unless that frame lies in libc.so or libc++_shared.so. In that case
                // frame #01 supplies it instead.
                String fatalFramePrefix = "    #00";
                int i7;
                for (i7 = backtraceIndex + 1; i7 < params.length(); ++i7) {
                  String line8 = params.optString(i7, null);
                  if (!line8.startsWith("    #")) {
                    break;
                  }
                  kte.append(line8.trim());
                  kte.append('\n');
                  if ("Double Free".equals(XasanController.processName)) {
                    fatalFramePrefix = "    #03";
                  }
                  if (!line8.endsWith("libc.so") && !line8.endsWith("libc++_shared.so")) {
                    if (line8.startsWith(fatalFramePrefix)) {
                      // The text extractBetween returns between "==/lib/" and ".so" is split on
                      // '/', and its second part becomes appVersion. For example, "arm64/libfoo"
                      // gives "libfoo".
                      String[] strList3 = XasanController.extractBetween(line8, "==/lib/", ".so").trim().split("/");
                      if (strList3 != null && strList3.length > 1) {
                        XasanController.appVersion = strList3[1].substring(strList3[1].lastIndexOf('/') + 1);
                      }
                    }
                  } else if (line8.startsWith("    #01")) {
                    String[] strList2 = XasanController.extractBetween(line8, "==/lib/", ".so").trim().split("/");
                    if (strList2 != null && strList2.length > 1) {
                      XasanController.appVersion = strList2[1].substring(strList2[1].lastIndexOf('/') + 1);
                    }
                  }
                }
                // crashId holds the Signal line, the rewritten message and all the trimmed
                // backtrace frames, one per line. A non-empty crashId also sets has_gwp_asan to
                // "true" below.
                XasanController.crashId = kte.toString();
                int i8;
                // The scan starts one line past "deallocated by thread". The first #01 or #02
                // frame outside libnpth_xasan.so and libc++_shared.so that yields a non-empty name
                // sets appId and ends the loop.
                for (i8 = XasanController.indexOfPrefix(params, i7, "deallocated by thread") + 1; i8 < params.length(); ++i8) {
                  String line4 = params.optString(i8, null);
                  if ((line4.startsWith("    #01") || line4.startsWith("    #02")) && !line4.endsWith("libnpth_xasan.so") && !line4.endsWith("libc++_shared.so")) {
                    String[] strList4 = XasanController.extractBetween(line4, "==/lib/", ".so").trim().split("/");
                    if (strList4 != null && strList4.length > 1) {
                      XasanController.appId = strList4[1].substring(strList4[1].lastIndexOf('/') + 1);
                      if (XasanController.appId.length() > 0 && !XasanController.appId.isEmpty()) {
                        break;
                      }
                    }
                  }
                }
                int i9;
                // The allocation stack is searched from where the deallocation loop stopped, using
                // the same frame rules, and the name it finds goes into logTag.
                for (i9 = XasanController.indexOfPrefix(params, i8, "allocated by thread") + 1; i9 < params.length(); ++i9) {
                  String line5 = params.optString(i9, null);
                  if ((line5.startsWith("    #01") || line5.startsWith("    #02")) && !line5.endsWith("libnpth_xasan.so") && !line5.endsWith("libc++_shared.so")) {
                    String[] strList5 = XasanController.extractBetween(line5, "==/lib/", ".so").trim().split("/");
                    if (strList5 != null && strList5.length > 1) {
                      XasanController.logTag = strList5[1].substring(strList5[1].lastIndexOf('/') + 1);
                      if (XasanController.logTag.length() > 0 && !XasanController.logTag.isEmpty()) {
                        break;
                      }
                    }
                  }
                }

                // An index of 0 is treated as absent here and for the three fields below. Each "
                // /" line needs at least three fields. The first is the path, whose last segment
                // is the library name. The last field has its final character cut to leave the
                // build id. The loop runs to the end of the array on its own index, leaving i10 on
                // the "build id:" line.
                int i10 = XasanController.indexOfPrefix(params, i9, "build id:");
                if (i10 > 0) {
                  JSONArray libUuids = new JSONArray();
                  int i11 = i10;
                  while (++i11 < params.length()) {
                    String line6 = params.optString(i11, null);
                    if (line6.startsWith("    /")) {
                      String[] strList7 = line6.trim().split("\\s");
                      if (strList7.length >= 3) {
                        String libPath = strList7[0];
                        String libName = libPath.substring(libPath.lastIndexOf('/') + 1);
                        String lastField = strList7[strList7.length - 1];
                        // The final character of the last field is cut to leave the build id.
                        String buildId = lastField.substring(0, lastField.length() - 1);
                        JSONObject libObject = new JSONObject().put("lib_name", libName);
                        StringBuilder uuid = new StringBuilder();
                        try {
                          // Build ids shorter than 16 characters are kept unchanged.
                          if (buildId.length() < 16) {
                            uuid.append(buildId);
                          } else {
                            // Reorders the leading hex digits of the build id into uuid byte order.
                            uuid.append(buildId.charAt(6));
                            // For example, a build id starting "0123456789abcdef" yields
                            // "67452301ab89efcd". When the id has at least 32 characters,
                            // characters 16 to 31 and a trailing '0' are appended as well.
                            uuid.append(buildId.charAt(7));
                            uuid.append(buildId.charAt(4));
                            uuid.append(buildId.charAt(5));
                            uuid.append(buildId.charAt(2));
                            uuid.append(buildId.charAt(3));
                            uuid.append(buildId.charAt(0));
                            uuid.append(buildId.charAt(1));
                            uuid.append(buildId.charAt(10));
                            uuid.append(buildId.charAt(11));
                            uuid.append(buildId.charAt(8));
                            uuid.append(buildId.charAt(9));
                            uuid.append(buildId.charAt(14));
                            uuid.append(buildId.charAt(15));
                            uuid.append(buildId.charAt(12));
                            uuid.append(buildId.charAt(13));
                            if (buildId.length() >= 32) {
                              uuid.append(buildId, 16, 32);
                              uuid.append('0');
                            }
                          }
                        } catch (Throwable th) {
                        }
                        // The uuid is uppercased, so the example gives "67452301AB89EFCD", and it
                        // is stored next to the library name.
                        libUuids.put(libObject.put("lib_uuid", uuid.toString().toUpperCase()));
                      }
                    }
                  }
                  crashBody.put("crash_lib_uuid", libUuids);
                }
                // update_version_code, crash_time and start_time are searched in that order, each
                // starting from the index found before it. The value is the text after the first
                // colon, and an index of 0 counts as absent.
                int versionIndex = XasanController.indexOfPrefix(params, i10, "update_version_code:");
                if (versionIndex > 0) {
                  String line = params.optString(versionIndex, null);
                  crashBody.put("update_version_code", (Object) line.substring(line.indexOf(":") + 1));
                }
                int crashTimeIndex = XasanController.indexOfPrefix(params, versionIndex, "crash_time:");
                if (crashTimeIndex > 0) {
                  String line = params.optString(crashTimeIndex, null);
                  String value = line.substring(line.indexOf(":") + 1);
                  crashBody.put("crash_time", (Object) value);
                  // crash_time is also parsed into lastDumpMillis, which the header below uses as
                  // the crash time.
                  XasanController.lastDumpMillis = Long.parseLong(value);
                }
                int startTimeIndex = XasanController.indexOfPrefix(params, crashTimeIndex, "start_time:");
                if (startTimeIndex > 0) {
                  String line = params.optString(startTimeIndex, null);
                  String value = line.substring(line.indexOf(":") + 1);
                  crashBody.put("app_start_time", (Object) value);
                  XasanController.startTimeMillis = Long.parseLong(value);
                }
                try {
                  HashMap<String, String> gwpAsanFilters = new HashMap<>();
                  // has_gwp_asan is "true" whenever crashId is non-empty. The gwp_asan library
                  // fields carry whatever the backtrace scans found, or the values saved at the
                  // start of this section.
                  gwpAsanFilters.put("has_gwp_asan", !XasanController.crashId.isEmpty() ? "true" : "false");
                  gwpAsanFilters.put("gwp_asan_app", CrashConfig.get().context.getPackageName());
                  gwpAsanFilters.put("gwp_asan_type", XasanController.processName);
                  gwpAsanFilters.put("gwp_asan_fatal_lib", XasanController.appVersion);
                  gwpAsanFilters.put("gwp_asan_deallocated_lib", XasanController.appId);
                  gwpAsanFilters.put("gwp_asan_allocated_lib", XasanController.logTag);
                  String str8 = XasanController.crashId;
                  String str9 = XasanController.sdkVersionName;
                  String str10 = XasanController.buildNumber;
                  // The event is written only when the session has a logger. On the main thread
                  // the write is handed to TaskTypePoolExecutor rather than run inline.
                  if (session.getLogger() != null) {
                    // The event uses crashId as the stack, the rewritten message, the filters
                    // above and the crash thread name, and is tagged "native_exception" with this
                    // process's pid.
                    ReportBodyProvider event = new ReportBodyProvider("javaStack", str8, str10, gwpAsanFilters, str9, "1", "native_exception", Process.myPid());
                    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                      XasanController.writeNativeReport(session, event, CrashPaths.instance.nativeDir);
                    } else {
                      TaskTypePoolExecutor.post(new XasanReportTask(session, event));
                    }
                  }

                  String str = "true";
                  // The header is built from the parsed start and crash times, the parsed pid and
                  // XasanController.configFile.
                  Header header = Header.create(session, XasanController.startTimeMillis, XasanController.lastDumpMillis, CrashType.NATIVE, XasanController.pid, XasanController.configFile);
                  try {
                    // These puts overwrite the values stored during parsing. crash_time, for
                    // example, becomes a Long instead of the string put earlier.
                    crashBody.put("pid", Integer.valueOf(XasanController.pid));
                    crashBody.put("tid", Integer.valueOf(XasanController.maxRetries));
                    crashBody.put("crash_time", Long.valueOf(XasanController.lastDumpMillis));
                    crashBody.put("crash_thread_name", (Object) XasanController.sdkVersionName);
                    crashBody.put("process_name", (Object) XasanController.deviceModel);
                    crashBody.put("app_start_time", Long.valueOf(XasanController.startTimeMillis));
                    crashBody.put("is_native_crash", Integer.valueOf(1));
                    crashBody.put("has_dump", (Object) "true");
                    crashBody.put("data", (Object) XasanController.crashId);
                    // crash_md5 is the MD5 of the combined crashId text.
                    crashBody.put("crash_md5", (Object) Md5Utils.md5(XasanController.crashId));
                    header.json.put("update_version_code", session.getSnapshot().versionCode);
                    header.json.put("app_version", session.getSnapshot().versionName);
                    header.json.put("aid", 1314);
                    JSONObject headerData = header.json;
                    // The filter object comes from CrashStatsUtils.createStats on the body. A null
                    // result skips every filter field below, but the header and body are still
                    // sent.
                    JSONObject filters = CrashStatsUtils.createStats(crashBody.body);
                    if (filters != null) {
                      CrashJsonUtils.putBoolean(filters, "has_dump", true);
                      CrashJsonUtils.putBoolean(filters, "is_root", RootChecker.isRoot());
                      try {
                        filters.put("sdk_version", "4.0.1-rc.16-ul");
                      } catch (JSONException e) {
                      }
                      CrashJsonUtils.putBoolean(filters, "is_64_runtime", NativeBridge.is64BitRuntime());
                      CrashJsonUtils.putString(filters, "is_hm_os", headerData.optString("is_hm_os"));
                      CrashJsonUtils.putString(filters, "version_type", headerData.optString("version_type"));
                      CrashJsonUtils.putString(filters, "kernel_version", headerData.optString("kernel_version"));
                      CrashJsonUtils.putString(filters, "app_version_exact", headerData.optString("app_version_exact"));
                      // Mirrors has_gwp_asan in the event filters above: "false" only when crashId
                      // is empty.
                      if (XasanController.crashId.isEmpty()) {
                        str = "false";
                      }
                      try {
                        filters.put("has_gwp_asan", str);
                      } catch (JSONException e) {
                      }
                      CrashJsonUtils.putString(filters, "gwp_asan_app", CrashConfig.get().context.getPackageName());
                      CrashJsonUtils.putString(filters, "gwp_asan_type", XasanController.processName);
                      CrashJsonUtils.putString(filters, "gwp_asan_fatal_lib", XasanController.appVersion);
                      CrashJsonUtils.putString(filters, "gwp_asan_deallocated_lib", XasanController.appId);
                      CrashJsonUtils.putString(filters, "gwp_asan_allocated_lib", XasanController.logTag);
                    }
                  } catch (Throwable putHeader) {
                    NpthLogger.logError("NPTH_CATCH_NEW", putHeader);
                  }

                  // The header is attached only after all body fields are set, because getHeader
                  // and the URL below read it.
                  crashBody.putHeader(header);
                  JSONObject jSONObject = crashBody.body;
                  JSONObject jSONObject2 = crashBody.getHeader();
                  // upload.json goes into XasanController.configFile rather than the report
                  // directory, and a failed write is ignored.
                  File uploadFile = new File(XasanController.configFile, "upload.json");
                  String content = jSONObject.toString();
                  try {
                    DisasterFlagUtils.writeText(uploadFile, content);
                  } catch (Exception e) {
                  }
                  // The directory is dropped only when the send succeeds. On failure the continue
                  // keeps it for a later pass.
                  if (ReportFileWriter.send(CrashKeyUtils.buildUrl(CrashType.NATIVE, jSONObject2), jSONObject.toString(), nativeDir)) {
                    DisasterFlagUtils.dropFile(nativeDir);
                  }
                  continue;
                } catch (Throwable t) {
                  // Falls through and drops the directory.
                }
              } catch (IOException | JSONException e) {
                // Read or JSON errors in the parsing block drop the directory and move on to the
                // next one.
                DisasterFlagUtils.dropFile(nativeDir);
                continue;
              }
              DisasterFlagUtils.dropFile(nativeDir);
            }
          }
        } catch (Throwable t) {
        }

        // Native out-of-memory reports.
        try {
          // Native out-of-memory section. It walks the subdirectories of javaDir and parses each
          // tombstone.txt in the same order as the GWP-ASan section: pid, Signal, message,
          // backtrace, build ids.
          File[] oomDirs = CrashPaths.instance.javaDir.listFiles();
          if (oomDirs != null && oomDirs.length > 0) {
            // One CrashBody serves every directory in this loop, so a key put for one directory
            // stays in place for the next unless it is overwritten.
            CrashBody oomBody = new CrashBody();
            for (File tombstone : oomDirs) {
              if (tombstone.isFile()) {
                continue;
              }
              File tombstoneFile = new File(tombstone, "tombstone.txt");
              try {
                JSONArray tombstoneJson = DisasterFlagUtils.readJsonArray(tombstoneFile.getAbsolutePath());
                if (tombstoneJson == null) {
                  DisasterFlagUtils.dropFile(tombstone);
                  continue;
                }
                int pidIndex = NativeHeapState.indexOfPrefix(tombstoneJson, 0, "pid:");
                if (pidIndex < 0) {
                  DisasterFlagUtils.dropFile(tombstone);
                  continue;
                }
                String[] str27 = tombstoneJson.optString(pidIndex, null).trim().split("\\s");
                for (int j = 0; j < str27.length; j++) {
                  String token = str27[j];
                  if ("pid:".equals(token)) {
                    String value = str27[j + 1];
                    oomBody.put("pid", Long.decode(value.substring(0, value.length() - 1)));
                  } else if ("tid:".equals(token)) {
                    String value = str27[j + 1];
                    oomBody.put("tid", Long.decode(value.substring(0, value.length() - 1)));
                  } else if ("name:".equals(token)) {
                    String value = str27[j + 1];
                    oomBody.put("crash_thread_name", (Object) value.substring(0, value.length() - 1));
                    NativeHeapState.reportTag = value.substring(0, value.length() - 1);
                  }
                }
                oomBody.put("process_name", (Object) str27[str27.length - 2]);
                StringBuilder strBuilder2 = new StringBuilder();

                int signalIndex = NativeHeapState.indexOfPrefix(tombstoneJson, pidIndex + 1, "Signal ");
                if (signalIndex < 0) {
                  DisasterFlagUtils.dropFile(tombstone);
                  continue;
                }
                strBuilder2.append(tombstoneJson.optString(signalIndex, null));
                strBuilder2.append('\n');

                // The section here is "Abort message:", and a missing line drops the directory.
                // The line is stored in NativeHeapState.trackFilePath with its prefix lowercased.
                int abortIndex = NativeHeapState.indexOfPrefix(tombstoneJson, signalIndex + 1, "Abort message:");
                if (abortIndex < 0) {
                  DisasterFlagUtils.dropFile(tombstone);
                  continue;
                }
                NativeHeapState.trackFilePath = tombstoneJson.optString(abortIndex, null).replace("Abort message:", "abort message:");
                strBuilder2.append(NativeHeapState.trackFilePath);
                strBuilder2.append('\n');
                try {
                  // soPath and soName are filled only while both are still null, so once set they
                  // keep the values from the first message that set them. Any parse error leaves
                  // them as they are.
                  if (NativeHeapState.soPath == null && NativeHeapState.soName == null
                      && NativeHeapState.trackFilePath.startsWith("abort message:")) {
                    // For example, "abort message: libfoo.so: 300MB, rss: 2" splits into four
                    // parts. soPath becomes " libfoo.so", and the third part gives "300MB", so the
                    // number is 300.
                    String[] str22 = NativeHeapState.trackFilePath.trim().split(":");
                    String[] str28 = str22[2].trim().split(",");
                    if (str22.length >= 4) {
                      NativeHeapState.soPath = str22[1];
                      String sizeText = str28[0];
                      long sizeMb = Long.decode(sizeText.substring(0, sizeText.indexOf("MB")));
                      // 300 falls in "250MB~350MB". Sizes above 2050, and also 0 or less, fall
                      // through to ">2.3G".
                      if (sizeMb >= 1L && sizeMb <= 100L) {
                        NativeHeapState.soName = "1MB~100MB";
                      } else if (sizeMb > 100L && sizeMb <= 250L) {
                        NativeHeapState.soName = "100MB~250MB";
                      } else if (sizeMb > 250L && sizeMb <= 350L) {
                        NativeHeapState.soName = "250MB~350MB";
                      } else if (sizeMb > 350L && sizeMb <= 450L) {
                        NativeHeapState.soName = "350MB~450MB";
                      } else if (sizeMb > 450L && sizeMb <= 550L) {
                        NativeHeapState.soName = "450MB~550MB";
                      } else if (sizeMb > 550L && sizeMb <= 650L) {
                        NativeHeapState.soName = "550MB~650MB";
                      } else if (sizeMb > 650L && sizeMb <= 750L) {
                        NativeHeapState.soName = "650MB~750MB";
                      } else if (sizeMb > 750L && sizeMb <= 850L) {
                        NativeHeapState.soName = "750MB~850MB";
                      } else if (sizeMb > 850L && sizeMb <= 950L) {
                        NativeHeapState.soName = "850MB~950MB";
                      } else if (sizeMb > 950L && sizeMb <= 1050L) {
                        NativeHeapState.soName = "950MB~1050MB";
                      } else if (sizeMb > 1050L && sizeMb <= 1250L) {
                        NativeHeapState.soName = "1050MB~1250MB";
                      } else if (sizeMb > 1250L && sizeMb <= 1450L) {
                        NativeHeapState.soName = "1250MB~1450MB";
                      } else if (sizeMb > 1450L && sizeMb <= 1650L) {
                        NativeHeapState.soName = "1450MB~1650MB";
                      } else if (sizeMb > 1650L && sizeMb <= 1850L) {
                        NativeHeapState.soName = "1650MB~1850MB";
                      } else if (sizeMb > 1850L && sizeMb <= 2050L) {
                        NativeHeapState.soName = "1850MB~2050MB";
                      } else {
                        NativeHeapState.soName = ">2.3G";
                      }
                    }
                  }
                } catch (Throwable t) {
                }
                int backtraceIndex = NativeHeapState.indexOfPrefix(tombstoneJson, abortIndex + 1, "backtrace:");
                if (backtraceIndex < 0) {
                  DisasterFlagUtils.dropFile(tombstone);
                  continue;
                }
                int i15;
                // Frames are appended until the first line that does not start with four spaces
                // and "#". i15 is left on that line, where the build id search starts.
                for (i15 = backtraceIndex + 1; i15 < tombstoneJson.length(); ++i15) {
                  String str30 = tombstoneJson.optString(i15, null);
                  if (!str30.startsWith("    #")) {
                    break;
                  }
                  strBuilder2.append(str30.trim());
                  strBuilder2.append('\n');
                }
                // NativeHeapState.threadName holds the combined Signal, message and frame text.
                // Whether it is empty decides has_native_oom.
                NativeHeapState.threadName = strBuilder2.toString();

                int buildIdIndex = NativeHeapState.indexOfPrefix(tombstoneJson, i15, "build id:");
                if (buildIdIndex > 0) {
                  JSONArray libUuids = new JSONArray();
                  // Each library line under "build id:" gets the same name and uuid handling as in
                  // the GWP-ASan section.
                  for (int i16 = buildIdIndex + 1; i16 < tombstoneJson.length(); i16++) {
                    String str32 = tombstoneJson.optString(i16, null);
                    if (str32.startsWith("    /")) {
                      String[] params1 = str32.trim().split("\\s");
                      if (params1.length >= 3) {
                        String libPath = params1[0];
                        String libName = libPath.substring(libPath.lastIndexOf('/') + 1);
                        String lastField = params1[params1.length - 1];
                        String buildId = lastField.substring(0, lastField.length() - 1);
                        JSONObject libObject = new JSONObject().put("lib_name", libName);
                        StringBuilder uuid = new StringBuilder();
                        try {
                          if (buildId.length() < 16) {
                            uuid.append(buildId);
                          } else {
                            // Reorders the leading hex digits of the build id into uuid byte order.
                            uuid.append(buildId.charAt(6));
                            uuid.append(buildId.charAt(7));
                            uuid.append(buildId.charAt(4));
                            uuid.append(buildId.charAt(5));
                            uuid.append(buildId.charAt(2));
                            uuid.append(buildId.charAt(3));
                            uuid.append(buildId.charAt(0));
                            uuid.append(buildId.charAt(1));
                            uuid.append(buildId.charAt(10));
                            uuid.append(buildId.charAt(11));
                            uuid.append(buildId.charAt(8));
                            uuid.append(buildId.charAt(9));
                            uuid.append(buildId.charAt(14));
                            uuid.append(buildId.charAt(15));
                            uuid.append(buildId.charAt(12));
                            uuid.append(buildId.charAt(13));
                            if (buildId.length() >= 32) {
                              uuid.append(buildId, 16, 32);
                              uuid.append('0');
                            }
                          }
                        } catch (Throwable any3) {
                        }
                        libUuids.put(libObject.put("lib_uuid", uuid.toString().toUpperCase()));
                      }
                    }
                  }
                  oomBody.put("crash_lib_uuid", libUuids);
                }
                oomBody.put("data", (Object) strBuilder2.toString());
              } catch (Throwable t) {
                // Any parse failure drops the directory, and no event is written for it.
                DisasterFlagUtils.dropFile(tombstone);
                continue;
              }
              try {
                HashMap<String, String> oomFilters = new HashMap<>();
                oomFilters.put("has_dump", "true");
                String isRoot = RootChecker.isRoot() ? "true" : "false";
                oomFilters.put("is_root", isRoot);
                oomFilters.put("sdk_version", "4.0.1-rc.16-ul");
                oomFilters.put("is_64_runtime", NativeBridge.is64BitRuntime() ? "true" : "false");
                // native_oom_lib and native_oom_size come from the static soPath and soName, which
                // may still hold values from an earlier message.
                oomFilters.put("native_oom_lib", NativeHeapState.soPath);
                oomFilters.put("has_native_oom", !NativeHeapState.threadName.isEmpty() ? "true" : "false");
                oomFilters.put("native_oom_app", CrashConfig.get().context.getPackageName());
                oomFilters.put("native_oom_size", NativeHeapState.soName);
                oomFilters.put("native_oom_lib", NativeHeapState.soPath);
                String backtrace = NativeHeapState.threadName;
                String threadName = NativeHeapState.reportTag;
                String abortMessage = NativeHeapState.trackFilePath;
                // As above, the event is written only when there is a logger, and through
                // TaskTypePoolExecutor on the main thread. Any failure while building it drops the
                // directory.
                if (session.getLogger() != null) {
                  ReportBodyProvider event = new ReportBodyProvider("javaStack", backtrace, abortMessage, oomFilters, threadName, "1", "native_exception", Process.myPid());
                  if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    // Off the main thread the report is written at once into javaDir. On the main
                    // thread a NativeOomReportTask is posted instead.
                    NativeHeapState.writeReport(session, event, CrashPaths.instance.javaDir);
                  } else {
                    TaskTypePoolExecutor.post(new NativeOomReportTask(session, event));
                  }
                }
              } catch (Throwable t) {
                DisasterFlagUtils.dropFile(tombstone);
              }
            }
          }
        } catch (Throwable any5) {
        }

        // Mmap leak reports.
        try {
          // Mmap leak section. Each subdirectory is wrapped in a CrashReportInfo, and its logFile
          // directory is the one that is read and dropped.
          File[] fileDirArray = CrashPaths.instance.mmapDir.listFiles();
          if (fileDirArray != null && fileDirArray.length > 0) {
            for (File file2 : fileDirArray) {
              if (file2.isFile()) {
                continue;
              }
              CrashReportInfo reportInfo = new CrashReportInfo(session, file2);
              File logDir = reportInfo.logFile;
              File[] logDirFiles = logDir.listFiles();
              // A log directory with no files is dropped right away.
              if (logDirFiles == null || logDirFiles.length == 0) {
                DisasterFlagUtils.dropFile(logDir);
                continue;
              }
              File tombstone = new File(logDir, "tombstone.txt");
              File javaStack = new File(logDir, "javastack.txt");
              try {
                if (javaStack.exists()) {
                  String path = javaStack.getAbsolutePath();
                  if (!TextUtils.isEmpty(path)) {
                    // A newline is appended to javastack.txt when that file exists.
                    DisasterFlagUtils.appendFile(new File(path), "\n");
                  }
                }
                JSONArray tombstoneLines = DisasterFlagUtils.readJsonArray(tombstone.getAbsolutePath());
                // Unlike the other sections, an unreadable tombstone is skipped but left on disk,
                // and missing lines only leave fields unset.
                if (tombstoneLines == null) {
                  continue;
                }
                int pidIndex = VmMonitor.indexOfPrefix(tombstoneLines, 0, "pid:");
                if (pidIndex >= 0) {
                  String[] pidFrame = tombstoneLines.optString(pidIndex, null).trim().split("\\s");
                  for (int j = 0; j < pidFrame.length; j++) {
                    if ("name:".equals(pidFrame[j])) {
                      // The thread name is taken whole, without cutting a final character. With no
                      // pid line, pidIndex is -1 and the Signal search starts at 0.
                      reportInfo.threadName = pidFrame[j + 1];
                      break;
                    }
                  }
                }
                StringBuilder strBuilder4 = new StringBuilder();
                int signalIndex = VmMonitor.indexOfPrefix(tombstoneLines, pidIndex + 1, "Signal ");
                if (signalIndex >= 0) {
                  strBuilder4.append(tombstoneLines.optString(signalIndex, null));
                  strBuilder4.append('\n');
                }
                int abortIndex = VmMonitor.indexOfPrefix(tombstoneLines, signalIndex + 1, "Abort message:");
                if (abortIndex >= 0) {
                  reportInfo.buildId = tombstoneLines.optString(abortIndex, null).replace("Abort message:", "abort message:");
                  strBuilder4.append(reportInfo.buildId);
                  strBuilder4.append('\n');
                  if (reportInfo.buildId.startsWith("abort message:")) {
                    try {
                      // For "abort message: libbar.so: mmap leak, count 3, total: Anon(size:512.5
                      // MB)" the groups are "libbar.so", "Anon", "512.5" and "MB". They fill
                      // deviceId, uploadUrl, sdkVersion and channel.
                      Matcher match = Pattern.compile("^.*:\\s+(\\S+):.*,.*,.*:\\s+(\\S+)\\(.*:(\\S+)\\s+(\\S+)\\).*$")
                          .matcher(reportInfo.buildId);
                      if (match.find()) {
                        reportInfo.deviceId = match.group(1);
                        reportInfo.uploadUrl = match.group(2);
                        reportInfo.sdkVersion = match.group(3);
                        reportInfo.channel = match.group(4);
                      }
                    } catch (Throwable t) {
                    }
                  }
                }
                int backtraceIndex = VmMonitor.indexOfPrefix(tombstoneLines, abortIndex + 1, "backtrace:");
                if (backtraceIndex >= 0) {
                  for (int i2 = backtraceIndex + 1; i2 < tombstoneLines.length(); i2++) {
                    String str50 = tombstoneLines.optString(i2, null);
                    if (!str50.startsWith("    #")) {
                      break;
                    }
                    strBuilder4.append(str50.trim());
                    strBuilder4.append('\n');
                  }
                  // processName holds the Signal line, the message and the frames. It is set only
                  // when a backtrace line exists.
                  reportInfo.processName = strBuilder4.toString();
                }
              } catch (Throwable t) {
                continue;
              }
              try {
                HashMap<String, String> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("mmap_monitor", "true");
                stringObjectHashMap.put("has_mmap_leak", "true");
                String str58 = "other";
                // Size buckets: with no size the result is "other". A unit of "GB" gives "1GB+",
                // and a unit other than MB or GB, including the default "B", gives "0~1MB".
                if (reportInfo.sdkVersion != null) {
                  if (reportInfo.channel == null || reportInfo.channel.length() == 0) {
                    reportInfo.channel = "B";
                  }
                  String unit = reportInfo.channel;
                  if (!unit.equals("GB")) {
                    if (!unit.equals("MB")) {
                      str58 = "0~1MB";
                    } else {
                      try {
                        String sizeText = reportInfo.sdkVersion;
                        // For MB the integer part before the '.' is bucketed: "512.5" gives 512,
                        // which is "500~800MB". A size with no '.' throws, and the bucket stays
                        // "other".
                        int sizeMb = Integer.parseInt(sizeText.substring(0, sizeText.indexOf('.')));
                        if (sizeMb < 200) {
                          str58 = "0~200MB";
                        } else if (sizeMb < 500) {
                          str58 = "200~500MB";
                        } else if (sizeMb < 800) {
                          str58 = "500~800MB";
                        } else {
                          str58 = "800~1024MB(1G)";
                        }
                      } catch (Throwable any) {
                      }
                    }
                  } else {
                    str58 = "1GB+";
                  }
                }
                stringObjectHashMap.put("mmap_leak_size", str58);
                stringObjectHashMap.put("mmap_leak_lib", reportInfo.deviceId);
                stringObjectHashMap.put("mmap_leak_reason", reportInfo.uploadUrl);
                String isRoot = RootChecker.isRoot() ? "true" : "false";
                stringObjectHashMap.put("is_root", isRoot);
                stringObjectHashMap.put("sdk_version", "4.0.1-rc.16-ul");
                stringObjectHashMap.put("is_64_runtime", NativeBridge.is64BitRuntime() ? "true" : "false");
                stringObjectHashMap.put("mmap_leak_app", CrashConfig.get().context.getPackageName());
                // The event uses the session held by CrashReportInfo, not the session passed to
                // this method. It is written only when that session and its logger exist.
                AppSessionInfo reportSession = reportInfo.crashData;
                String backtrace = reportInfo.processName;
                String threadName = reportInfo.threadName;
                String abortMessage = reportInfo.buildId;
                File reportDir = reportInfo.logFile;
                if (reportSession != null && reportSession.getLogger() != null) {
                  ReportBodyProvider event = new ReportBodyProvider("javaStack", backtrace, abortMessage, stringObjectHashMap, threadName, "1", "native_exception", Process.myPid());
                  if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    VmMonitor.writeReport(reportSession, event, reportDir);
                  } else {
                    TaskTypePoolExecutor.post(new MmapLeakReportTask(reportSession, event, reportDir));
                  }
                }
              } catch (Throwable anyUnknown) {
                // A failure while building the event drops the whole log directory.
                DisasterFlagUtils.dropFile(reportInfo.logFile);
              }
            }
          }
        } catch (Throwable iii) {
        }

        // Custom crash reports.
        CustomCrashStore customStore = monitor.customCrash;
        // Custom crashes come from the monitor's custom store. This part has no catch of its own,
        // so failures reach the method-level catch.
        File[] customFiles = customStore.customCrashDir.listFiles();
        if (customFiles != null) {
          for (File customDir : customFiles) {
            customDir.getAbsolutePath();
            CrashSummary summary = CrashSummary.loadFromDirectory(customDir);
            // A directory without a loadable summary is deleted. Disaster-flagged ones are
            // dropped, and directories already marked deleted are passed over.
            if (summary == null) {
              FileUtils.deleteFile(customDir);
            } else if (summary.isDisasterDrop) {
              DisasterFlagUtils.dropFile(summary.mDirectory);
            } else if (!summary.isDeletedDirectory()) {
              // upload.json is read from the crash directory itself, so each custom crash in this
              // loop has its own file.
              File uploadFile = new File(customDir, "upload.json");
              String content = FileUtils.readText(uploadFile);
              JSONObject body = null;
              JSONObject header = null;
              // A stored upload.json is reused only if it parses and has a "header" object.
              // Otherwise the body is rebuilt from the summary.
              if (content != null) {
                try {
                  body = new JSONObject(content);
                  header = body.optJSONObject("header");
                } catch (JSONException e) {
                  body = null;
                }
              }

              List<File> attachmentFileList = summary.getAttachmentFileList();
              try {
                if (body == null || header == null) {
                  // The rebuilt body gets filters.from_custom set to true and the header's
                  // session_id copied to the top level. It is then written back to upload.json, so
                  // a later pass can reuse it.
                  CrashBody assembled = summary.assemblyCrashBody(session);
                  JSONObject attachmentBody = assembled.body;
                  header = assembled.getHeader();
                  JSONObject attachmentFilters = attachmentBody.optJSONObject("filters");
                  if (attachmentFilters == null) {
                    attachmentFilters = new JSONObject();
                    attachmentBody.put("filters", attachmentFilters);
                  }
                  attachmentFilters.put("from_custom", true);
                  if (header != null && header.has("session_id")) {
                    attachmentBody.put("session_id", header.get("session_id"));
                  }
                  content = attachmentBody.toString();
                  try {
                    DisasterFlagUtils.writeText(uploadFile, content);
                  } catch (Exception e) {
                  }
                }
                // The URL is built from the crash type and the header, whether that header was
                // stored or rebuilt.
                String url = CrashKeyUtils.buildUrl(summary.mCrashType, header);
                customStore.customCrashDir.getAbsolutePath();
                // The body is sent with the summary's attachment files, and the directory is
                // deleted only when the result reports success.
                if (ReportFileWriter.upload(summary.mCrashType.getName(), url, content, attachmentFileList).isSuccess()) {
                  summary.deleteDirectory();
                }
              } catch (Throwable uploadOnly) {
                // A failed upload is logged twice and leaves the directory for the next pass.
                CrashLogger.log(uploadOnly);
                NpthLogger.logError("upload exception", uploadOnly);
              }
              customStore.customCrashDir.getAbsolutePath();
            }
          }
        }
      }
    } catch (Exception e) {
      NpthLogger.logError("NPTH_ANR_ERROR_AppMonitor", e);
    }
  }

  /**
   * One pass of the scanner, with every Throwable logged under NPTH_ANR_ERROR_LaunchScanner.
   */
  @Override
  public void run() {
    try {
      // Without a connection nothing is scanned, and control falls to the delayed repost at the
      // end.
      if (CrashNetworkUtils.isNetworkConnected()) {
        AppSessionInfo session = SessionManager.appSessionInfo;
        // With no session both scans and the log upload are skipped, but the native notification
        // and the ready flag below are still set.
        if (session != null) {
          this.scanAnr(session);
          this.scanCrash(session);
          scanCompleted = true;
          // The limiter is saved only after both scans have run.
          UploadLimiter.getInstance().save();
          try {
            // AlogUploader runs inline on this thread, after the crash uploads, and its exceptions
            // are logged, not rethrown.
            new AlogUploader(session).run();
          } catch (Exception e) {
            NpthLogger.logError("NPTH_ANR_ERROR_AlogManager", e);
          }
        }

        // The native side is notified only when its library is loaded.
        if (NativeBridge.isSoLoaded) {
          NativeBridge.nNotifyUploadDone();
        }

        // UploadQueue.ready is set after the scans, whether or not a session was present.
        UploadQueue.ready = true;

        if (!UploadQueue.queue.isEmpty()) {
          // Queued entries are only walked here; nothing is sent from this loop.
          for (Object queued : UploadQueue.queue) {
          }
        }
        // Returning here means a connected pass is never reposted.
        return;
      }
      // A new instance retries one second later. This repeats for as long as there is no network.
      TaskTypePoolExecutor.postDelayed(new CrashUploadTask(), 1000L);
    } catch (final Throwable th) {
      NpthLogger.log("NPTH_ANR_ERROR_LaunchScanner", th);
    }
  }

}
