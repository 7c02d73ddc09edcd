/*
 * Runnable that, when run, samples CPU for each thread entry of the monitor it was built with, in
 * list order.
 */
package com.ss.ttvideoengine.monitor;

import app.feed.CpuMonitor;

public final class PendingTaskRunner implements Runnable {
   public final CpuMonitor monitor;

   public PendingTaskRunner(CpuMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      CpuMonitor cpuMonitor = this.monitor;
      // The size is re-read on each pass, so entries appended during the loop are also visited.
      for (int index = 0; index < cpuMonitor.threadInfos.size(); index++) {
         CpuMonitor.collectThreadCpu(cpuMonitor, cpuMonitor.threadInfos.get(index));
      }
   }
}
