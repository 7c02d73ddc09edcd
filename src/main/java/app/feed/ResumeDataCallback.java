/*
 * On the next activity resume, unregisters itself and passes ScanHost's current scan state to the
 * callback.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;

public final class ResumeDataCallback extends ActivityLifecycleAdapter {
   public Application application;
   public Function1 callback;

   public ResumeDataCallback(Application application, Function1 callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.application.unregisterActivityLifecycleCallbacks(this);
      this.callback.invoke(ScanHost.getScanState());
   }
}
