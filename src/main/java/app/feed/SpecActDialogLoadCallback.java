/*
 * Drives a SpecActDialog from page-load events. onShow either launches the dialog or resets it,
 * depending on session.config.dismissCallback, while onStart and onError only notify
 * session.config.dialog.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import java.util.Objects;

/**
 * Lynx load callback for a SpecActDialog that forwards load events to its session's DialogActions.
 * It checks actions for null on every call.
 */
public final class SpecActDialogLoadCallback extends UriCallbackAdapter {

   public SpecActDialog owner;

   public SpecActDialogLoadCallback(SpecActDialog bubblesController) {
      this.owner = bubblesController;
   }

   @Override
   public final void onShow(Uri uri, View view) {
      SystemClock.elapsedRealtime();
      if (this.owner.session.config.dialog != null) {
         this.owner.session.config.dialog.onConfirmWithUri(uri);
      }
      // A missing dismissCallback counts as approval; a callback returning false takes the reset
      // path below instead of launching.
      if (this.owner.session.config.dismissCallback == null || this.owner.session.config.dismissCallback.invoke()) {
         if (this.owner.session.config.dialog != null) {
            this.owner.session.config.dialog.onCancel();
         }
         SpecActDialog bubblesController = this.owner;
         Context lifetime = bubblesController.context;
         // The context must be non-null, and for the cast an Activity, or this throws before
         // launch is called.
         Objects.requireNonNull(lifetime, "");
         bubblesController.launch((Activity) lifetime);
         // The uuid is added to PendingKeys only after launch has returned.
         PendingKeys.add(this.owner.session.config.uuid);
         return;
      }
      // On rejection the owner is reset before the dialog hears of the cancel through
      // onCancelWithUri.
      this.owner.reset();
      if (this.owner.session.config.dialog != null) {
         this.owner.session.config.dialog.onCancelWithUri(uri);
      }
   }

   @Override
   public final void onError(Uri uri, String str) {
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
