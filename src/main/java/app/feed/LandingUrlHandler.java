/*
 * Open-url handler for one ad landing request. A successful open logs a "landing_open_url_app"
 * event with the ad id, log extra, extra value and refer, then posts an ExposeCallbackHandler. URL
 * override is refused for empty URLs and market-scheme links and left to the superclass otherwise.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public final class LandingUrlHandler extends OpenUrlHandler {
   public CallbackResult request;

   public LandingUrlHandler(CallbackResult webViewRequest) {
      this.request = webViewRequest;
   }

   @Override
   public final void onResult(boolean result, CallbackResult request) {
      // Logging uses the request passed to this call, not the field; the field is read only by
      // shouldOverrideUrl.
      super.onResult(result, request);
      if (result) {
         AdLogEvent param = AdLogEventFactory.create(request.logInfo.tag, "landing_open_url_app", String.valueOf(request.ad.id), request.ad.logExtra, String.valueOf(request.ad.extraValue));
         param.addParam("refer", request.logInfo.refer);
         param.send();
         EventDispatcher.INSTANCE.post(new ExposeCallbackHandler(request, 91));
      }

   }

   @Override
   public final boolean shouldOverrideUrl() {
      // TextUtils.isEmpty treats both null and "" as empty, and either one gives false.
      String dangerousUrl = this.request.target.url;
      if (TextUtils.isEmpty(dangerousUrl)) {
         return false;
      } else {
         Uri parse = Uri.parse(dangerousUrl);
         String scheme = parse.getScheme();
         String lowerCase = null;
         if (scheme != null) {
            // The scheme is null for a URL with no scheme, and lowerCase then stays null and fails
            // the market test.
            lowerCase = scheme.toLowerCase(Locale.getDefault());
         }

         // Market links are left to the default handling.
         if (!TextUtils.isEmpty(lowerCase) && "market".equals(lowerCase)) {
            return false;
         } else {
            return super.shouldOverrideUrl();
         }
      }
   }
}
