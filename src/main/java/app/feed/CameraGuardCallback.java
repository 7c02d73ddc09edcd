/*
 * Runs a pending action once permission is granted, but only if the upload page is still active.
 * When ExperimentFlagB's value is 1 the action runs directly; otherwise the page's camera preview
 * is stopped first. A denial does nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;

import kotlin.jvm.functions.Function0;

public final class CameraGuardCallback implements PermissionCallback {
  public UploadClickListener listener;
  public Function0 callback;

  public CameraGuardCallback(UploadClickListener listener, Function0 function) {
    super();
    this.listener = listener;
    this.callback = function;
    return;
  }

  @Override public final void onDenied(String[] strings) {
  }

  @Override public final void onGranted() {
    if(!listener.page.isActive()) {
      return;
    }
    if(((Number)ExperimentFlagB.lazyValue.getValue()).intValue() == 1) {
      callback.invoke();
      return;
    }
    ((CameraManager)listener.page.cameraManagerLazy.getValue()).stopPreview();
    callback.invoke();
    return;
  }
}
