/*
 * Helpers around the lazily resolved EditSession: a readiness check, a flag with bit 2 set when it
 * is ready, a check that the post_video_base module is decoded, and the forced-download success
 * toast with its event.
 */
package app.feed;

import com.bytedance.zoin.model.AbstractModule;
import com.zhiliaoapp.musically.tg.R;

public final class PostVideoUtils {

  public static final LazyFactoryValue serviceLazy = LazyFactory.lazy(
    ArrayAccessor.get(111)
  );

  public static EditSession getHostService() {
    return (EditSession) serviceLazy.getValue();
  }

  /**
   * Only bit value 2 is ever set, so the result is 0 or 2.
   */
  public static int getPostVideoFlag() {
    int flag = 0;
      if (isHostServiceReady()) {
        flag = flag | 2;
      }

    return flag;
  }

  public static boolean isPostVideoDecoded() {
    if (isHostServiceReady()) {
      AbstractModule lazyVar = ZoinManager.INSTANCE.getModule("post_video_base");
      if (lazyVar != null && lazyVar.isDecoded()) {
        return true;
      }
    }

    return false;
  }

  public static boolean isHostServiceReady() {
    EditSession h = getHostService();
    if (h != null) {
      return h.isReady();
    } else {
      return false;
    }
  }

  public static void showDownloadSuccessToast(String fromPage) {
    // Nothing happens unless DownloadProgressState.forceDownload is set; then it shows a toast,
    // dispatches a download status event and logs the page.
    if (DownloadProgressState.forceDownload) {
      ToastBuilder.makeText(AppEnvironmentHolder.application, R.string.c_p).show();
      DownloadCameraStatus event;
      event = DownloadCameraStatus.setDownloadStatus(6);
      MusicListenerStore.listeners.dispatch(event);

      EventParams params = new EventParams();
      params.put("enter_from", fromPage);

      AppLogEventTracker.logMap("aab_download_sucess_toast_show", params.params);
    }
  }

}
