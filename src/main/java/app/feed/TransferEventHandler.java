/*
 * Turns loader log events for an AVMDLTransferManager into calls on that manager's callback. Code
 * 1100 marks the session ready, which lets the manager accept tasks, and then passes the message
 * on. Codes 1101 to 1103 map to complete, progress and cancel. Codes 1104 and 1105 parse a JSON
 * message into an error or an incoming task. While no callback is set, events are dropped, but
 * 1100 still sets sessionReady. Other codes are ignored.
 */
package app.feed;

import org.json.JSONObject;

public final class TransferEventHandler implements VideoLogListener {

    public AVMDLTransferManager transfer;

    public TransferEventHandler(AVMDLTransferManager transfer) {
        this.transfer = transfer;
    }

   @Override
   public final void onLog(int what, String message) {
      switch(what) {
      case 1100:
         // Set before the callback check, so readiness is recorded even if transfer() has not
         // stored a callback yet.
         this.transfer.sessionReady = true;
         if(this.transfer.callback != null) {
            this.transfer.callback.onMessage(message);
            return;
         }
         break;
      case 1101:
         if(this.transfer.callback != null) {
            this.transfer.callback.onComplete();
            return;
         }
         break;
      case 1102:
         if(this.transfer.callback != null) {
            this.transfer.callback.onProgress();
            return;
         }
         break;
      case 1103:
         if(this.transfer.callback != null) {
            this.transfer.callback.onCancel();
            return;
         }
         break;
      case 1104:
         try {
            // The message must contain peerId, taskId, taskType and result. A missing key or bad
            // JSON throws, the stack trace is printed, and no error is reported. Only result and
            // taskId reach onError.
            JSONObject json = new JSONObject(message);
            json.getString("peerId");
            String taskId = json.getString("taskId");
            json.getInt("taskType");
            int result = json.getInt("result");
            if(this.transfer.callback != null) {
               this.transfer.callback.onError(result, taskId);
            }
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return;
         }
        return;
      case 1105:
         try {
            // All five fields are required. A missing field or malformed JSON skips onTask without
            // printing anything.
            TransferTaskInfo taskInfo = new TransferTaskInfo();
            JSONObject json = new JSONObject(message);
            taskInfo.peerId = json.getString("peerId");
            taskInfo.groupId = json.getString("groupId");
            taskInfo.taskId = json.getString("taskId");
            taskInfo.taskType = json.getInt("taskType");
            taskInfo.payload = json.getString("payload");
            if(this.transfer.callback == null) {
               return;
            }

            this.transfer.callback.onTask(taskInfo);
          } catch (Exception e) {
             e.getMessage();
      }
      }

   }
}
