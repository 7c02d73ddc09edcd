package app.feed;

import android.content.DialogInterface;

/**
 * Shared dismiss listener that tells AutoScrollManager the page has resumed whenever the dialog
 * using it closes.
 */
public final class PhotoModeDismissListener implements DialogInterface.OnDismissListener {

   public static final PhotoModeDismissListener INSTANCE = new PhotoModeDismissListener();

   public final void onDismiss(DialogInterface dialog) {
      AutoScrollManager.dispatchPageState(PageStatus.STATE_RESUME);
   }
}
