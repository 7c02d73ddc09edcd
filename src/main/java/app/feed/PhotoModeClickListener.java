package app.feed;

import android.view.View;

/**
 * Click handler that only asks the adapter's listener to toggle the stored position; unlike
 * CheckableClickListener, it changes no view itself.
 */
public final class PhotoModeClickListener implements View.OnClickListener {

   public PhotoModeAdapter host;
   public int position;

   public PhotoModeClickListener(PhotoModeAdapter host, int position) {
      this.host = host;
      this.position = position;
   }

   public final void onClick(View view) {
      this.host.listener.toggleSelection(this.position);
   }
}
