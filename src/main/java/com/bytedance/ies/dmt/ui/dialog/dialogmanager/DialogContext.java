/*
 * Ties a dialog request to the lifecycle of its owner. The constructor copies the request's
 * position, owner, callback and pending count, then registers this object as an observer of the
 * owner's lifecycle. Selection callbacks are passed on to the stored listener when one is set. On
 * the destroy event the context id is released from the shared default config.
 */
package com.bytedance.ies.dmt.ui.dialog.dialogmanager;

import androidx.lifecycle.LifecycleObserver;
import app.feed.DialogDefaults;
import app.feed.DialogRequest;
import app.feed.LifecycleEvent;
import androidx.lifecycle.LifecycleOwner;
import app.feed.OnEvent;
import app.feed.SelectionCallback;

import android.app.Fragment;

import java.util.List;

public class DialogContext implements LifecycleObserver, SelectionCallback {
   public LifecycleOwner owner;
   public SelectionCallback listener;
   public final int theme;
   public final int contextId;
   public boolean visible = true;

   /**
    * The owner must be non-null when this is built, because its lifecycle is read here at once;
    * the marker argument is not read.
    */
   public DialogContext(DialogRequest request, byte marker) {
      this.contextId = request.position;
      this.owner = request.dialogManager;
      this.listener = request.callback;
      // Registration happens before theme is assigned, so this observer is already attached while
      // the object is still being built.
      this.owner.getLifecycle().addObserver(this);
      this.theme = request.pendingCount;
   }

   /**
    * Each callback method does nothing when listener is null, so a context created without a
    * callback drops selection events without failing.
    */
   @Override
   public final void onConfirm() {
      if (this.listener != null) {
         this.listener.onConfirm();
      }
   }

   @Override
   public final void onItemsSelected(List<Integer> items) {
      if (this.listener != null) {
         this.listener.onItemsSelected(items);
      }
   }

   @Override
   public final void onItemSelected(List<Integer> items, int position) {
      if (this.listener != null) {
         this.listener.onItemSelected(items, position);
      }
   }

   /**
    * Uses contextId, copied from request.position, as the key to release.
    */
   @OnEvent(
      value = LifecycleEvent.ON_DESTROY
   )
   public void onDestroy() {
      DialogDefaults.defaultConfig.release(this.contextId);
   }

   @OnEvent(
      value = LifecycleEvent.ON_RESUME
   )
   public void onResume() {
      if (this.owner instanceof Fragment) {
         Fragment fragment = ((Fragment)this.owner).getTargetFragment();
         if (fragment != null) {
            fragment.getUserVisibleHint();
         }
      }

   }

   @OnEvent(
      value = LifecycleEvent.ON_STOP
   )
   public void onStop() {
      if (this.owner instanceof Fragment) {
         Fragment fragment = ((Fragment)this.owner).getTargetFragment();
         if (fragment != null) {
            fragment.getUserVisibleHint();
         }
      }

   }
}
