/*
 * Notifies session.config.dialog of page-load start, error and show for a SpecActDialog, and on
 * show also starts follow-up work off the calling thread.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.net.Uri;
import android.view.View;

/**
 * Same forwarding as SpecActDialogLoadCallback. On show, a background callable runs and ResumeContinuation
 * handles its result with the uri on backgroundExecutor.
 */
public final class SpecActDialogUriCallback extends UriCallbackAdapter {

   public final SpecActDialog owner;

   public SpecActDialogUriCallback(SpecActDialog bubblesController) {
      this.owner = bubblesController;
   }

   @Override
   public final void onShow(Uri uri, View view) {
      if (this.owner.session.config.dialog != null) {
         this.owner.session.config.dialog.onConfirmWithUri(uri);
      }
      // onConfirmWithUri runs synchronously first, and onShow then returns without waiting for the
      // callable or its continuation.
      TaskExecutor.callAsync(new ACallableS4S0100000_1(this, 193)).continueWith(new ResumeContinuation(this, uri, 6), TaskExecutor.backgroundExecutor, null);
   }

   @Override
   public final void onError(Uri uri, String str) {
      // The error text is passed to onOpenWithUri as received, even when it is null.
      if (this.owner.session.config.dialog != null) {
         this.owner.session.config.dialog.onOpenWithUri(uri, str);
      }
   }

   @Override
   public final void onEvent(PageContextResultHolder resultHolder3) {
   }

   @Override
   public final void onHide(Uri uri, View view) {
   }

   @Override
   public final void onStart(Uri uri) {
      if (this.owner.session.config.dialog != null) {
         this.owner.session.config.dialog.onCloseWithUri(uri);
      }
   }
}
