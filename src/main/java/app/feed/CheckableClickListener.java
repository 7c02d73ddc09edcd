/*
 * Click handler for a selectable photo item: it asks the adapter's listener to toggle the stored
 * position, then inverts the checked state of the holder's label view.
 */
package app.feed;

import android.view.View;

public final class CheckableClickListener implements View.OnClickListener {

   public PhotoModeAdapter host;
   public int position;
   public PhotoModeItemHolder holder;

   public CheckableClickListener(PhotoModeAdapter host, int position, PhotoModeItemHolder holder) {
      this.host = host;
      this.position = position;
      this.holder = holder;
   }

   public final void onClick(View view) {
      this.host.listener.toggleSelection(this.position);
      this.holder.labelView.setChecked(!this.holder.labelView.isChecked());
   }
}
