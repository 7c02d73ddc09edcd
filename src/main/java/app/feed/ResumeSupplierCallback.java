/*
 * On the next activity resume, unregisters itself and hands LocationSupport's current location to
 * the callback.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;

public final class ResumeSupplierCallback extends ActivityLifecycleAdapter {
   public Application application;
   public Function1 callback;

   public ResumeSupplierCallback(Application application, Function1 callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.application.unregisterActivityLifecycleCallbacks(this);
      this.callback.invoke(LocationSupport.getLocation());
   }
}
