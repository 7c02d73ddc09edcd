/*
 * Clears the handler's dialogShowing flag on every dismissal. A cancelled dialog is dismissed as
 * well, so this also runs after a cancel.
 */
package app.feed;

import android.content.DialogInterface;

public final class NearbyScanDialogDismissListener implements DialogInterface.OnDismissListener {
   public NearbyTransferScanHandler handler;

   public NearbyScanDialogDismissListener(NearbyTransferScanHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.handler.dialogShowing = false;
   }
}
