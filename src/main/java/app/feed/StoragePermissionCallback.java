/*
 * Handles the answer to a storage permission request. On grant it runs onGranted and logs a
 * confirm result. On denial it runs onDenied, logs that the authorization sheet is shown, shows a
 * non-cancelable bottom sheet with a button row, and logs a deny result. Both paths log the same
 * permission_toast_result event and differ only in permission_result.
 */
package app.feed;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoragePermissionCallback implements PermissionCallback {
   public Function0 onGranted;
   public Function0 onDenied;
   public Activity activity;

   public StoragePermissionCallback(Function0 onGranted, Function0 onDenied, Activity activity) {
      this.onGranted = onGranted;
      this.onDenied = onDenied;
      this.activity = activity;
   }

   @Override
   public final void onGranted() {
      this.onGranted.invoke();
      LinkedHashMap<String, String> eventData = new LinkedHashMap<>();
      eventData.put("permission_type", "storage");
      eventData.put("permission_result", "confirm");
      AppLogEventTracker.logMap("permission_toast_result", eventData);
   }

   @Override
   public final void onDenied(String[] permissions) {
      this.onDenied.invoke();
      Activity activity = this.activity;
      AppLogEventTracker.logMap("storage_authorization_pop_show", new LinkedHashMap<>());
      // Wraps the activity so the sheet is styled with R.style.rt instead of the activity's own
      // theme.
      ContextThemeWrapper ctx = new ContextThemeWrapper(activity, R.style.rt);
      BottomSheetBuilder sheetBuilder = new BottomSheetBuilder(ctx);
      sheetBuilder.setTitle(R.string.di7);
      sheetBuilder.setMessage(R.string.di6);
      ButtonRowSectionKt.withButtonRow(sheetBuilder, (Function1) new ExposeCallbackHandler(activity, 47));
      // With cancelable false the sheet cannot be dismissed by cancel; the row's buttons are the
      // way out.
      sheetBuilder.cancelable = false;
      (new BottomSheet(sheetBuilder)).getDialog().show();
      LinkedHashMap<String, String> eventData = new LinkedHashMap<>();
      eventData.put("permission_type", "storage");
      eventData.put("permission_result", "deny");
      AppLogEventTracker.logMap("permission_toast_result", eventData);
   }
}
