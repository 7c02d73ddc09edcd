/*
 * On the next activity resume, unregisters itself and runs a runnable on ScanHost's handler one
 * second later.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;

public final class DelayedResumeCallback extends ActivityLifecycleAdapter {
   public Application application;
   public final Function1 callback;

   public DelayedResumeCallback(Application application, Function1 callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      // Unregistering first keeps later resumes from scheduling the runnable again.
      this.application.unregisterActivityLifecycleCallbacks(this);
      ScanHost.handler.postDelayed(new ARunnableS2S0100000_1(this, 50), 1000L);
   }
}
