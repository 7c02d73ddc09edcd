/*
 * Storage-permission result handler for downloads. It runs the caller's granted or denied callback
 * and logs permission_toast_result with confirm or deny. On denial it also logs that the storage
 * authorization prompt was shown. It then opens a non-cancelable bottom sheet, themed from the
 * activity, whose button row is bound through ActionBindingHandler.
 */
package app.feed;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadStoragePermissionCallback implements PermissionCallback {
    public Function0 onGranted;
    public Function0 onDenied;
    public Activity activity;

    public DownloadStoragePermissionCallback(Function0 onGranted, Function0 onDenied, Activity activity) {
        super();
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // The caller's callback runs before logging, so an exception thrown from it skips the
        // event.
        onGranted.invoke();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("permission_type", "storage");
        map.put("permission_result", "confirm");
        AppLogEventTracker.logMap("permission_toast_result", map);
    }

    @Override
    public final void onDenied(String[] permissions) {
        // The denied permission list is not read; the same sheet appears whatever was denied.
        onDenied.invoke();
        Activity activity = this.activity;
        AppLogEventTracker.logMap("storage_authorization_pop_show", new LinkedHashMap());
        BottomSheetBuilder builder = new BottomSheetBuilder(new ContextThemeWrapper(activity, R.style.rt));
        builder.setTitleText(R.string.di7);
        builder.setTitle(R.string.di6);
        ButtonRowSectionKt.withButtonRow(builder, (Function1) new ActionBindingHandler(activity, 260));
        builder.cancelable = false;
        new BottomSheet(builder).getDialog().show();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("permission_type", "storage");
        map.put("permission_result", "deny");
        AppLogEventTracker.logMap("permission_toast_result", map);
    }
}
