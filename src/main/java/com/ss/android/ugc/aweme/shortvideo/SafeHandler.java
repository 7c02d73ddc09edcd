package com.ss.android.ugc.aweme.shortvideo;

import X._01V;
import X._0Cu;
import X._0DP;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-looper handler that drops every pending callback and message once its owner reaches
 * ON_DESTROY.
 */
public class SafeHandler extends Handler implements _0Cu {
   public final _01V lifecycleOwner;

   public SafeHandler(_01V lifecycleOwner) {
      super(Looper.getMainLooper());
      this.lifecycleOwner = lifecycleOwner;
      // A null owner is never observed, so its pending messages are not cleared automatically.
      if (lifecycleOwner != null) {
         lifecycleOwner.getLifecycle().L(this);
      }
   }

   @Override
   public void onStateChanged(_01V source, _0DP event) {
      if (event == _0DP.ON_DESTROY) {
         // The null token removes all callbacks and messages, whatever their token.
         this.removeCallbacksAndMessages(null);
         _01V owner = this.lifecycleOwner;
         if (owner != null) {
            owner.getLifecycle().LB(this);
         }
      }
   }
}
