/*
 * Runnable that collects CPU samples through the shared monitor. Unless useThreadCpu is set, it
 * first samples each process entry, skipping index 0 when skipInvalid is set. It then samples
 * every thread entry.
 */
package com.ss.ttvideoengine.monitor;

import app.feed.CpuMonitor;
import app.feed.ProcInfo;

public final class StatsReportRunner implements Runnable {
   public final CpuMonitor monitor;

   public StatsReportRunner(CpuMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      CpuMonitor cpuMonitor = this.monitor;
      boolean threadCpuOnly = CpuMonitor.useThreadCpu;
      int threadIndex = 0;
      if (!threadCpuOnly) {
         for(int procIndex = 0; procIndex < cpuMonitor.procInfos.size(); ++procIndex) {
            ProcInfo info = cpuMonitor.procInfos.get(procIndex);
            if (!CpuMonitor.skipInvalid || procIndex != 0) {
               if (info.type == 2 && info.tids != null && info.tids.size() > 0 && info.pidName != null && info.pidName.contains("MediaLoad")) {
                  // For a type-2 entry whose name contains MediaLoad, it stores active threads
                  // over the entry's tid count, e.g. 3 active over 4 tids stores 0.75.
                  float rate = (float) (cpuMonitor.activeThreadCount / (info.tids.size() * 1.0));
                  cpuMonitor.cpuUsages.put("mdl_cpu_rate", rate);
               }
               CpuMonitor.collectThreadCpu(cpuMonitor, info);
            }
         }
      }

      for(; threadIndex < cpuMonitor.threadInfos.size(); ++threadIndex) {
         CpuMonitor.collectThreadCpu(cpuMonitor, cpuMonitor.threadInfos.get(threadIndex));
      }

   }
}
