/*
 * On the next activity resume, unregisters itself and posts a runnable to BluetoothSupport's
 * handler, so the follow-up work runs there instead of inside the lifecycle call.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;

public final class ResumeOnceCallback extends ActivityLifecycleAdapter {
   public Application application;
   public final Function1 callback;

   public ResumeOnceCallback(Application application, Function1 callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.application.unregisterActivityLifecycleCallbacks(this);
      BluetoothSupport.handler.post(new ARunnableS2S0100000_1(this, 48));
   }
}
