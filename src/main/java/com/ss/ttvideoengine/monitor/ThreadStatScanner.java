/*
 * Scans this process's /proc task directory, reads each thread's stat line and matches the thread
 * name by prefix against the monitor's process entries. A type-2 entry collects each matching tid
 * into its tids set. Any other type of entry is reset so that it starts sampling the matching
 * thread. Each thread updates only the first matching entry in list order. Errors for one thread,
 * or for the whole scan, are swallowed, so updates made before a failure stay in place.
 */
package com.ss.ttvideoengine.monitor;

import app.feed.CpuMonitor;
import app.feed.ProcInfo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

public final class ThreadStatScanner implements Runnable {
   public final CpuMonitor monitor;

   public ThreadStatScanner(CpuMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      CpuMonitor cpuMonitor = this.monitor;
      try {
         // myPid limits the listing to threads of the current process.
         String taskPath = "/proc/" + android.os.Process.myPid() + "/task/";
         File taskDir = new File(taskPath);
         if (taskDir.isDirectory()) {
            File[] taskFiles = taskDir.listFiles();
            if (taskFiles != null) {
               int count = taskFiles.length;

               for(int fileIndex = 0; fileIndex < count; ++fileIndex) {
                  String stat = CpuMonitor.readProcFile(taskFiles[fileIndex].getPath() + "/stat");
                  // Threads whose stat text comes back empty are skipped.
                  if (!stat.isEmpty()) {
                     try {
                        // a stat line starts with "<tid> (<thread name>) ..."
                        String[] fields = new String[2];
                        char[] chars = stat.toCharArray();
                        String threadName = null;
                        String tid = null;
                        int nameStart = 0;
                        // The tid is the text before the first space. The name runs from just
                        // after the latest '(' up to the first ')'. For example, "12 (Binder:1) S
                        // ..." yields tid "12" and name "Binder:1", and a name that itself
                        // contains ')' is cut at that character.
                        for (int pos = 0; pos < chars.length; pos++) {
                           char c = chars[pos];
                           if (c == ' ') {
                              if (tid == null) {
                                 tid = new String(chars, 0, pos);
                              }
                           } else if (c == '(') {
                              nameStart = pos + 1;
                           } else if (c == ')') {
                              threadName = new String(chars, nameStart, pos - nameStart);
                              break;
                           }
                        }
                        fields[0] = tid;
                        fields[1] = threadName;

                        for(int infoIndex = 0; infoIndex < cpuMonitor.procInfos.size(); ++infoIndex) {
                           // fields always has length 2 here. If no ')' was seen, the name is
                           // null, startsWith throws, and the inner catch skips that thread.
                           if (fields.length == 2 && fields[1].startsWith(cpuMonitor.procInfos.get(infoIndex).pidName)) {
                              if (cpuMonitor.procInfos.get(infoIndex).type == 2) {
                                 // tids and threadTimes are created lazily on the first matching
                                 // thread; this scan never fills threadTimes.
                                 if (cpuMonitor.procInfos.get(infoIndex).tids == null) {
                                    cpuMonitor.procInfos.get(infoIndex).tids = new HashSet<>();
                                 }

                                 if (cpuMonitor.procInfos.get(infoIndex).threadTimes == null) {
                                    cpuMonitor.procInfos.get(infoIndex).threadTimes = new HashMap<>();
                                 }

                                 if (cpuMonitor.procInfos.get(infoIndex).tids != null) {
                                    HashSet<String> tids = cpuMonitor.procInfos.get(infoIndex).tids;
                                    // The contains check keeps each tid listed once for the entry.
                                    if (tids != null && !tids.contains(fields[0])) {
                                       tids.add(fields[0]);
                                    }
                                 }
                                 // Stopping here means a thread is counted toward at most one
                                 // entry.
                                 break;
                              }

                              // For every other type, a match restarts sampling: the counters are
                              // cleared, pid takes this tid, and currentTime is set to now.
                              ProcInfo info = cpuMonitor.procInfos.get(infoIndex);
                              info.currentTime = 0L;
                              info.cpuTime = 0L;
                              info.usage = -1.0F;
                              info.baseCpuTime = 0L;
                              info.pid = fields[0];
                              info.currentTime = System.currentTimeMillis();
                              break;
                           }
                        }
                     } catch (Throwable ignored) {
                     }
                  }
               }
            }
         }
      } catch (Throwable ignored) {
      }

   }
}
