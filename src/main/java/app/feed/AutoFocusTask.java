/*
 * Background step of the focus loop. It waits 1.2 s, then restarts focusing through the manager if
 * the manager is still reachable.
 */
package app.feed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
   /**
    * The reference is weak, so a pending task does not keep a discarded manager alive, and a
    * cleared reference ends the loop.
    */
   public WeakReference<AutoFocusManager> autoFocusRef;

   public AutoFocusTask(AutoFocusManager manager) {
      this.autoFocusRef = new WeakReference<>(manager);
   }

   @Override
   public final Object doInBackground(Object... params) {
      try {
         Thread.sleep(1200L);
      } catch (InterruptedException ignored) {
      }

      AutoFocusManager manager = this.autoFocusRef.get();
      if (manager != null) {
         manager.startAutoFocus();
      }

      return null;
   }
}
