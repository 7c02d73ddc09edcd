/*
 * Connects app transfer tasks to the media loader's transfer helper. transfer() registers
 * eventListener with PlayerMonitor.helper and calls initTransfer. The TransferEventHandler then
 * sets sessionReady when the loader reports event 1100, and only after that do submit, cancel and
 * remove reach the helper. start() destroys the transfer, clears sessionReady and unregisters the
 * handler, so the next transfer() call has to initialise again before tasks are accepted.
 * sessionReady is volatile so that the handler's write is seen by callers on other threads.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.mediakit.medialoader.AVMDLTransferHelper;
import com.ss.ttvideoengine.DataLoaderHelper;

import java.util.Locale;

public final class AVMDLTransferManager implements TransferManager {
     public final AVMDLTransferHelper transferHelper = AVMDLDataLoader.getInstance();
     public final VideoLogListener eventListener = new TransferEventHandler(this);
     public volatile boolean sessionReady;
     /**
      * Stored by transfer() only while the session is not ready. TransferEventHandler forwards
      * loader events to it, and drops any event that arrives while it is still null.
      */
     public MdlTransferCallback callback;

     /**
      * The byte argument is ignored.
      */
     public AVMDLTransferManager(byte tag) {
     }

     @Override
     public final int submit(TransferTaskInfo transferTaskInfo) {
          // taskType must be 1, 2 or 3. A null info, an empty taskId or an empty peerId is
          // rejected with -1 before sessionReady is checked.
          boolean valid = transferTaskInfo != null && !TextUtils.isEmpty(transferTaskInfo.taskId) && !TextUtils.isEmpty(transferTaskInfo.peerId) && transferTaskInfo.taskType > 0 && transferTaskInfo.taskType <= 3;
          if (!valid) {
               return -1;
          } else if (!this.sessionReady) {
               return -1;
          } else {
               return this.transferHelper.startTransferTask(transferTaskInfo.peerId, transferTaskInfo.groupId, transferTaskInfo.taskId, transferTaskInfo.taskType, transferTaskInfo.payload);
          }
     }

     @Override
     public final int cancel(String str) {
          // An empty peer id or a session that is not ready gives -1. Otherwise the result of the
          // helper's openTransferSession for that id is returned.
          if (TextUtils.isEmpty(str)) {
               return -1;
          } else if (!this.sessionReady) {
               String.format(Locale.US, "[transfer] openSession fail, not init, peerId: %s", str);
               return -1;
          } else {
               return this.transferHelper.openTransferSession(str);
          }
     }

     @Override
     public final void start() {
          // Destroying the transfer and clearing sessionReady makes the next transfer() call run
          // initTransfer again.
          this.transferHelper.destroyTransfer();
          this.sessionReady = false;
          DataLoaderHelper helper = PlayerMonitor.helper;
          VideoLogListener listener = eventListener;
          helper.LB.LB.remove(listener);
     }

     @Override
     public final void transfer(TaskKeyHolder taskKeyHolder, MdlTransferCallback transferCallback) {
          DataLoaderHelper helper = PlayerMonitor.helper;
          VideoLogListener listener = this.eventListener;
          // addIfAbsent keeps one registration even when transfer() is called many times, and
          // start() removes that same listener object.
          helper.LB.LB.addIfAbsent(listener);
          // An empty key reports a null message to the callback without touching the loader.
          if (TextUtils.isEmpty(taskKeyHolder.key)) {
               transferCallback.onMessage((String)null);
          } else if (!this.sessionReady) {
               this.callback = transferCallback;
               // A negative result means initialisation failed. The callback gets a null message
               // but stays stored, so later loader events still reach it.
               int result = this.transferHelper.initTransfer(taskKeyHolder.key, taskKeyHolder.value, (String)null);
               if (result < 0) {
                    transferCallback.onMessage((String)null);
               }

          }
     }

     @Override
     public final void remove(String str) {
          // Before the session is ready, stopping a group is skipped without any result.
          if (this.sessionReady) {
               this.transferHelper.stopTransferTasksByGroupId(str);
          }
     }
}
