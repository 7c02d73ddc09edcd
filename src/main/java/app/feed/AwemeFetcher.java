/*
 * Starts background tasks for a share platform or a custom view, and checks whether a signed URL
 * has run out. The fetch methods pass a mode number to shared callable classes. In the Brazil
 * region they also publish the platform through the static callback, and fetchWithCallback uses
 * the loading flag so that only the first call starts a task. isUrlExpired compares the URL's
 * expiry parameter with the current time shifted by StartTime.timestamp.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS2S0200000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeFetcher {


   public static boolean loading;

   public static DirectSharePlatform callback;

   public static void fetchRequest(String id, CustomViewBase view) {
      TaskExecutor.call(new ACallableS0S1100000_1(view, id, 32), TaskExecutor.EXECUTOR, null);
   }

   /**
    * Tries x-expire first, and x-expires only when reading or parsing the first throws. Seconds
    * become milliseconds: x-expire=1000 gives 1,000,000, which counts as expired once now plus the
    * offset reaches it. If both attempts throw, the result is false.
    */
   public static boolean isUrlExpired(String url) {
      boolean expired = true;

      try {
         String expireStr = UrlQueryUtils.getParameter(url, "x-expire");
         long expireTime = Long.parseLong(expireStr) * 1000L;
         return expireTime > System.currentTimeMillis() + StartTime.timestamp ? false : expired;
      } catch (Exception e) {
         try {
            String expiresStr = UrlQueryUtils.getParameter(url, "x-expires");
            long expires = Long.parseLong(expiresStr) * 1000L;
            return expires > System.currentTimeMillis() + StartTime.timestamp ? false : expired;
         } catch (Exception e2) {
            return false;
         }
      }
   }

   public static void fetchAndNotify(DirectSharePlatform platform, Aweme aweme) {
      if (ShareHelper.isBrazilRegion()) {
         // Store callback before starting the task
         callback = platform;
         TaskExecutor.call(new ACallableS2S0200000_1(platform, aweme, 42), AppLogEventTracker.getExecutor(), null);
         return;
      }
      if (platform != null) {
         TaskExecutor.call(new ACallableS2S0200000_1(platform, aweme, 43), AppLogEventTracker.getExecutor(), null);
      }
   }

   public static void fetchWithCallback(DirectSharePlatform platform, Aweme aweme) {
      if (ShareHelper.isBrazilRegion()) {
         // Keep the latest callback and start the task only once
         callback = platform;
         // While loading is true, later calls only replace callback and start nothing.
         if (loading) {
            return;
         }
         loading = true;
         TaskExecutor.call(new ACallableS2S0200000_1(platform, aweme, 40), AppLogEventTracker.getExecutor(), null);
         return;
      }
      TaskExecutor.call(new ACallableS2S0200000_1(platform, aweme, 41), AppLogEventTracker.getExecutor(), null);
   }
}
