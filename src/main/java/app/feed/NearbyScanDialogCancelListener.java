/*
 * When the dialog is cancelled, pauses the capture controller of the handler's scanner.
 */
package app.feed;

import android.content.DialogInterface;

public final class NearbyScanDialogCancelListener implements DialogInterface.OnCancelListener {
   public NearbyTransferScanHandler handler;

   public NearbyScanDialogCancelListener(NearbyTransferScanHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.handler.scanner.captureController.pause();
   }
}
