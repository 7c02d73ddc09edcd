package app.feed;

/**
 * Logs one photo_mode_preload_status event with the success code, index, preload URL, duration and
 * error message. The message is null when no error is passed.
 */
public final class PhotoPreloadReporter {

   public static void reportPreloadStatus(int success, Throwable error, String preloadUrl, long duration, int index) {
      EventParams event = new EventParams();
      event.put("success", success);
      event.put("index", index);
      event.put("preload_url", preloadUrl);
      event.put("duration", duration);
      event.put("error_msg", error != null ? error.getMessage() : null);
      AppLogEventTracker.logMap("photo_mode_preload_status", event.params);
   }
}
