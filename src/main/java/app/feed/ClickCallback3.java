package app.feed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import java.util.Objects;

/**
 * Lynx load callback for a DialogController that forwards load events to spec.actions. It checks
 * actions for null on every call.
 */
public final class ClickCallback3 extends UriCallbackAdapter {

   public DialogController owner;

   public ClickCallback3(DialogController bubblesController) {
      this.owner = bubblesController;
   }

   @Override
   public final void onShow(Uri uri, View view) {
      SystemClock.elapsedRealtime();
      if (this.owner.request.spec.actions != null) {
         this.owner.request.spec.actions.onConfirmWithUri(uri);
      }
      // A null precondition counts as passed.
      if (this.owner.request.spec.precondition == null || this.owner.request.spec.precondition.invoke()) {
         if (this.owner.request.spec.actions != null) {
            this.owner.request.spec.actions.onCancel();
         }
         DialogController bubblesController = this.owner;
         Context lifetime = bubblesController.context;
         Objects.requireNonNull(lifetime, "");
         // The owner's context must be a non-null Activity, or this throws.
         bubblesController.launch((Activity) lifetime);
         // The spec key is recorded only after launch returns.
         PendingKeys.add(this.owner.request.spec.key);
         return;
      }
      // A failed precondition resets the owner and reports a cancel with the uri.
      this.owner.reset();
      if (this.owner.request.spec.actions != null) {
         this.owner.request.spec.actions.onCancelWithUri(uri);
      }
   }

   @Override
   public final void onError(Uri uri, String str) {
      if (this.owner.request.spec.actions != null) {
         this.owner.request.spec.actions.onOpenWithUri(uri, str);
      }
   }

   @Override
   public final void onEvent(ResultHolder3 resultHolder3) {
   }

   @Override
   public final void onHide(Uri uri, View view) {
   }

   @Override
   public final void onStart(Uri uri) {
      if (this.owner.request.spec.actions != null) {
         this.owner.request.spec.actions.onCloseWithUri(uri);
      }
   }
}
