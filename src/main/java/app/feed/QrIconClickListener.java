/*
 * Shared, stateless click handler for the QR icon. It starts the profile QR share, then logs a
 * qr_code_icon event with enter_from scan, action_type click and icon_type icon.
 */
package app.feed;

import android.view.View;

public final class QrIconClickListener implements View.OnClickListener {
   public static final QrIconClickListener INSTANCE = new QrIconClickListener();

   @Override
   public final void onClick(View view) {
      ProfileQrCodeHelper.shareProfileQr();
      EventParams params = new EventParams();
      params.appendParam("enter_from", "scan");
      params.appendParam("action_type", "click");
      params.appendParam("icon_type", "icon");
      AppLogEventTracker.logMap("qr_code_icon", params.map);
   }
}
