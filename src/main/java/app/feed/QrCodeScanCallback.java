/*
 * Connectivity callback for the QR scan activity. It hands its start and stop reactions to the
 * main thread as IndexedFunction tasks bound to this callback.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.qrcode.scan.QRCodeScanActivity;

public final class QrCodeScanCallback implements NetworkConnectivityListener {
   public final QRCodeScanActivity activity;

   public QrCodeScanCallback(QRCodeScanActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onStart() {
      MainThreadTaskUtils.runOnMainThread(new IndexedFunction(this, 76));
   }

   @Override
   public void onStop() {
      MainThreadTaskUtils.runOnMainThread(new IndexedFunction(this, 75));
   }
}
