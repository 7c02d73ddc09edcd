/*
 * Waits for the next activity resume, then reports once whether Bluetooth is on. The callback gets
 * false when the manager or its adapter is unavailable.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import kotlin.jvm.functions.Function1;

public final class BluetoothStateCallback extends ActivityLifecycleAdapter {
   public Application application;
   public Function1 callback;

   public BluetoothStateCallback(Application application, Function1 callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      // Unregistering first makes this one-shot, so later resumes never reach it.
      this.application.unregisterActivityLifecycleCallbacks(this);
      Function1 callback = this.callback;
      BluetoothManager manager = BluetoothSupport.getBluetoothManager();
      BluetoothAdapter adapter;
      boolean enabled;
      if (manager != null && (adapter = manager.getAdapter()) != null) {
         enabled = adapter.isEnabled();
      } else {
         enabled = false;
      }

      callback.invoke(enabled);
   }
}
