/*
 * Keeps a camera focusing in a loop. startAutoFocus starts a focus, the camera calls onAutoFocus
 * when it is done, and that schedules an AutoFocusTask, which waits and then calls startAutoFocus
 * again. The constructor enables the loop only if the preference is on and the focus mode is auto
 * or macro, and then starts it. stopAutoFocus sets stopped, which halts every step, and cancels
 * any pending work. The shared flags are guarded by the instance lock.
 */
package app.feed;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

public final class AutoFocusManager implements Camera.AutoFocusCallback {
   public static final Collection<String> FOCUS_MODES = new ArrayList<>(2);
   public final boolean autoFocusEnabled;
   public final Camera camera;
   public AsyncTask<?, ?, ?> autoFocusTask;
   public boolean focusing;
   /**
    * Nothing in this class clears it, so a manager that has been stopped never focuses again.
    */
   public boolean stopped;

   static {
      FOCUS_MODES.add("auto");
      FOCUS_MODES.add("macro");
   }

   public AutoFocusManager(Context context, Camera camera) {
      this.camera = camera;
      String focusMode = camera.getParameters().getFocusMode();
      this.autoFocusEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferences_auto_focus", true) && FOCUS_MODES.contains(focusMode);
      this.startAutoFocus();
   }

   private synchronized void cancelAutoFocusTask() {
      if (this.autoFocusTask != null) {
         if (this.autoFocusTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.autoFocusTask.cancel(true);
         }

         this.autoFocusTask = null;
      }

   }

   private synchronized void scheduleAutoFocus() {
      if (!this.stopped && this.autoFocusTask == null) {
         AsyncTask<Object, Object, Object> task = new AutoFocusTask(this);
         try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            this.autoFocusTask = task;
         } catch (RejectedExecutionException ignored) {
            // the task stays unscheduled
         }
      }
   }

   @Override
   public final synchronized void onAutoFocus(boolean success, Camera camera) {
      this.focusing = false;
      this.scheduleAutoFocus();
   }

   public final synchronized void startAutoFocus() {
      if (this.autoFocusEnabled) {
         // The task itself calls this when it finishes. Clearing the finished task lets the next
         // onAutoFocus schedule a new one, because a non-null field would block scheduling.
         this.autoFocusTask = null;
         if (!this.stopped && !this.focusing) {
            try {
               this.camera.autoFocus(this);
               this.focusing = true;
            } catch (RuntimeException e) {
               // The camera refused to focus. focusing stays false, and the loop retries after the
               // task's delay.
               this.scheduleAutoFocus();
            }
         }
      }
   }

   public final synchronized void stopAutoFocus() {
      this.stopped = true;
      if (this.autoFocusEnabled) {
         this.cancelAutoFocusTask();

         try {
            this.camera.cancelAutoFocus();
         } catch (RuntimeException ignored) {
         }
      }

   }
}
