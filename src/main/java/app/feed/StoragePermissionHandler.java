/*
 * A queue step that checks storage write access before the download continues. Below API 33, when
 * WRITE_EXTERNAL_STORAGE is missing, it requests the permission through StoragePermissionCallback.
 * It logs a show event on the first ask or when a rationale is due. In every other case it runs
 * the granted action at once. request keeps the last request handled.
 */
package app.feed;

import android.app.Activity;
import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class StoragePermissionHandler implements ProcessConfigDownloadCallback {
   public ProcessConfig request;

   /**
    * Passes the request to the next queued handler; with an empty queue nothing happens.
    */
   public static void dispatchNext(ProcessConfig config) {
      IResultCallback<ProcessConfig> next = DownloadQueueManager.pollTask();
      if (next != null) {
         next.onResult(config);
      }

   }

   @Override
   public final void onResult(Object r) {
      final ProcessConfig config = (ProcessConfig) r;
      this.request = config;
      final Function0 onGranted = new LazyInitializer(config, 80);
      final LazyInitializer onDenied = new LazyInitializer(config, 81);

      Activity activity = ActivityTracker.instance.getCurrentActivity();
      // Falls back to the activity stored in the request. When neither exists, it returns without
      // running either action.
      if (activity == null) {
         ProcessConfig current = this.request;
         if (current == null) {
            return;
         }

         activity = current.activity;
         if (activity == null) {
            return;
         }
      }

      int sdkInt = Build.VERSION.SDK_INT;
      // From API 33 on, no permission is requested and onGranted runs directly.
      if (sdkInt < 33) {
         String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
         if (!PermissionManager.hasPermissions(activity, permission)) {
            // The first ask turns the popup flag off, so later asks log only when a rationale
            // should be shown.
            if (PopupPreferences.isStoragePopupEnabled()) {
               PopupPreferences.disableStoragePopup();
               LinkedHashMap<String, String> eventData = new LinkedHashMap<>();
               eventData.put("permission_type", "storage");
               AppLogEventTracker.logMap("permission_toast_show", eventData);
            } else if (ActivityPermissionChecker.shouldShowRationale(activity, permission)) {
               LinkedHashMap<String, String> eventData = new LinkedHashMap<>();
               eventData.put("permission_type", "storage");
               AppLogEventTracker.logMap("permission_toast_show", eventData);
            }

            PermissionManager.requestWithCallback(activity, new StoragePermissionCallback(onGranted, onDenied, activity), permission);
            return;
         }
      }

      onGranted.invoke();
   }
}
