/*
 * Tracks one touch dialog's lifecycle on a BubbleStateManager and reports each step.
 * onCloseWithUri stamps startTime and reports Start, and the success, error and cancel reports
 * measure their duration from that stamp. The plain callbacks flip isLoading, isRunning and
 * pendingPanel, and onOpen reports the click against the current bubble.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.net.Uri;

import java.util.List;

public final class TouchDialogCallback extends NoOpNavigationListener {

   /**
    * Stays -1 until onCloseWithUri runs, so a report made before then carries the current time
    * plus one as its duration.
    */
   public long startTime = -1;
   public BubbleStateManager dialogState;

   public TouchDialogCallback(BubbleStateManager bubbleStateManager) {
      this.dialogState = bubbleStateManager;
   }

   @Override
   public final void onCancel() {
      BubbleStateManager bubbleStateManager = this.dialogState;
      bubbleStateManager.pendingPanel = true;
      bubbleStateManager.isRunning = false;
   }

   @Override
   public final void onCancelWithUri(Uri uri) {
      // Status codes pair with labels: 0 Start, 1 Success, 2 error text, 3 Cancel.
      PendantEventReporter.reportLynxDialogLoad("3", "touch_dialog", uri, "Cancel", System.currentTimeMillis() - this.startTime);
   }

   @Override
   public final void onClose() {
      this.dialogState.isLoading = true;
      PendantEventReporter.reportUrlEvent("touch_dialog");
   }

   @Override
   public final void onCloseWithUri(Uri uri) {
      this.startTime = System.currentTimeMillis();
      PendantEventReporter.reportLynxDialogLoad("0", "touch_dialog", uri, "Start", -1L);
   }

   @Override
   public final void onConfirm() {
      this.dialogState.isLoading = false;
   }

   @Override
   public final void onConfirmWithUri(Uri uri) {
      this.dialogState.isRunning = false;
      PendantEventReporter.reportLynxDialogLoad("1", "touch_dialog", uri, "Success", System.currentTimeMillis() - this.startTime);
   }

   @Override
   public final void onOpen(String str) {
      List<TouchPoint> list = ConfigAccessor.getConfig().touchPoints;
      String buttonTitle = "";
      if (list != null) {
         for (TouchPoint touchPoint : list) {
            // The first configured touch point with id 4 takes over the report, and the click
            // report below is skipped.
            if (touchPoint.touchpointId == 4) {
               DynamicDialogInfo bubbleConfig = this.dialogState.currentBubble;
               PendantEventReporter.reportItemAction(touchPoint, str, bubbleConfig != null ? bubbleConfig.popupType : null, "");
               return;
            }
         }
      }
      // Without a current bubble every field falls back, giving reportTouchPointClick(-1, "", -1,
      // "", str, -1).
      DynamicDialogInfo bubbleConfig2 = this.dialogState.currentBubble;
      int i = bubbleConfig2 != null ? bubbleConfig2.width : -1;
      DynamicDialogInfo bubbleConfig3 = this.dialogState.currentBubble;
      String str2;
      if (bubbleConfig3 == null || (str2 = bubbleConfig3.imageUrl) == null) {
         str2 = "";
      }
      DynamicDialogInfo bubbleConfig4 = this.dialogState.currentBubble;
      Integer num;
      int i2;
      if (bubbleConfig4 != null && (num = bubbleConfig4.imageWidth) != null) {
         i2 = num;
      } else {
         i2 = -1;
      }
      DynamicDialogInfo bubbleConfig5 = this.dialogState.currentBubble;
      if (bubbleConfig5 != null) {
         String str3 = bubbleConfig5.buttonText;
         if (str3 != null) {
            buttonTitle = str3;
         }
      }
      PendantEventReporter.reportTouchPointClick(i, str2, i2, buttonTitle, str, -1);
   }

   @Override
   public final void onOpenWithUri(Uri uri, String str) {
      this.dialogState.isRunning = false;
      DynamicDialogInfo bubbleConfig = this.dialogState.currentBubble;
      // Submits a callable built from the current bubble, which may be null, to the default pool
      // before the error report is sent.
      TaskExecutor.execute(new ACallableS4S0100000_1(bubbleConfig, 195), ThreadPools.defaultExecutor(), null);
      // A null error text is reported as an empty string.
      PendantEventReporter.reportLynxDialogLoad("2", "touch_dialog", uri, str == null ? "" : str, System.currentTimeMillis() - this.startTime);
   }
}
