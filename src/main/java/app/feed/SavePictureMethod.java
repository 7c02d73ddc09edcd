/*
 * Checks the url and the host context, then either saves right away or requests permissions
 * through a SavePicturePermissionCallback. The save path is taken when the legacy storage
 * permission list for the context is empty. Otherwise the permissions are requested from the
 * activity, and the callback carries the context, url and listener. The save itself creates the
 * directory from SavePathUtils and schedules a SavePictureTask with a new .png file name.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Bridge method "x.savePicture": saves the picture at the given "url",
 * asking for storage permissions first when needed.
 */
public final class SavePictureMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.savePicture";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    String url = ParamUtils.getString(params, "url", "");
    if (url == null || url.length() == 0) {
      BaseBridgeMethod2.sendResponse(listener, -1, "url param is missing", new LinkedHashMap<String, Object>());
      return;
    }

    // The context comes from the bridgeHost field inherited from the base class; without one the
    // reply is code 0 with a message.
    Context context = BridgeContextUtils.getContext(this.bridgeHost);
    if (context == null) {
      BaseBridgeMethod2.sendResponse(listener, 0, "Context not provided in host", new LinkedHashMap<String, Object>());
      return;
    }

    List<String> permissionList = PermissionLists.getLegacyStorageList(context);
    // An empty list means no permission has to be asked for, so the save starts at once.
    if (permissionList.isEmpty()) {
      savePicture(context, url, listener);
      return;
    }

    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      SavePicturePermissionCallback permissionCallback =
          new SavePicturePermissionCallback(this, context, url, listener);
      PermissionManager.requestWithCallback(
          activity,
          permissionCallback,
          PermissionLists.toStringArray(permissionList)
      );
    } else {
      // Permissions are requested only from an Activity, so any other context ends with code 0 and
      // nothing is saved.
      BaseBridgeMethod2.sendResponse(
          listener,
          0,
          "context is not activity, request permission failed",
          new LinkedHashMap<String, Object>()
      );
    }
  }

  /**
   * Makes sure the save directory exists and saves the picture from the url
   * there on a background task.
   */
  public static void savePicture(@NotNull Context context, @NotNull String url, @NotNull MapListener listener) {
    String directory = SavePathUtils.getDirectory();
    File dir = new File(directory);
    // The directory and any missing parents are created before the task is scheduled, so the task
    // has a place to write.
    if (!dir.exists()) {
      dir.mkdirs();
    }
    String fileName = SavePathUtils.createFileName(".png");
    // No reply is sent here; the listener is handed to SavePictureTask along with the url,
    // directory, file name and context.
    TaskScheduler.schedule(TaskFactory.create(new SavePictureTask(url, dir, fileName, context, listener)).task);
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
