/*
 * A queue step that runs in-progress requests on the shared executor and passes any other request
 * to the next queued handler.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

public final class DownloadDispatchHandler implements ProcessConfigDownloadCallback {
   public static void handleTask(ProcessConfig config) {
      // Hand the request to the next queued handler, if there is one.
      IResultCallback<ProcessConfig> callback = DownloadQueueManager.pollTask();
      if (callback != null) {
         callback.onResult(config);
      }
   }

   @Override
   public final void onResult(Object o) {
      ProcessConfig config = (ProcessConfig) o;
      if (ProcessStatusChecker.isInProgress(config)) {
         // The work leaves the calling thread here; the runnable receives only the request.
         ThreadPools.getExecutor().execute(new ARunnableS2S0100000_1(config, 38));
      } else {
         handleTask(config);
      }
   }
}
