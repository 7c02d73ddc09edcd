/*
 * A main-thread Handler that, once its lifecycle owner is destroyed, drops every pending message
 * and callback and stops observing that owner.
 */
package com.ss.android.ugc.aweme.shortvideo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle.Event;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler implements LifecycleEventObserver {
   public final LifecycleOwner lifecycleOwner;

   public SafeHandler(LifecycleOwner lifecycleOwner) {
      // Bound to the main looper whatever thread constructs it.
      super(Looper.getMainLooper());
      this.lifecycleOwner = lifecycleOwner;
      // With a null owner nothing is registered, so pending work is never cleared automatically.
      if (lifecycleOwner != null) {
         lifecycleOwner.getLifecycle().addObserver(this);
      }
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Event event) {
      if (event == Event.ON_DESTROY) {
         this.removeCallbacksAndMessages(null);
         LifecycleOwner owner = this.lifecycleOwner;
         if (owner != null) {
            owner.getLifecycle().removeObserver(this);
         }
      }
   }
}
