/*
 * Copies the same client context into an ad request: the string RawURLGetter returns for "other",
 * the network access name, the app package name and, when non-null, the value of
 * GaidManager.getGaid. fillRequestInfo writes these onto an AnalyticsEventParamsBuilder along with
 * three caller strings. putAdParams writes them into a string map after the ad id, creative id and
 * log extra taken from an Aweme's raw ad. Both methods are static and keep no state.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.HashMap;

// Builds and fills ad request parameters
public final class AdRequestParams {

   /**
    * Each of label, source and category is copied only when non-null, so a null leaves that
    * builder field as it was; label goes to requestId, source to referrer and category to source.
    */
   public static final void fillRequestInfo(Context ctx, String source, String label, String category, AnalyticsEventParamsBuilder builder) {
      if (label != null) {
         builder.requestId = label;
      }
      if (source != null) {
         builder.referrer = source;
      }
      if (category != null) {
         builder.source = category;
      }
      builder.channel = RawURLGetter.get("other");
      builder.tag = NetworkTypeResolver.getAccessName(NetworkTypeResolver.getNetworkType(ctx));
      builder.category = ctx.getPackageName();
      String gaid = GaidManager.getGaid();
      if (gaid != null) {
         builder.label = gaid;
      }
   }

   /**
    * A null aweme returns before any key is added, including the device keys. Otherwise
    * user_agent, access and package are always put, and google_aid only when non-null.
    */
   public static void putAdParams(HashMap<String, String> params, Context context, Aweme aweme) {
      if (aweme == null) {
         return;
      }
      AwemeRawAd rawAd = aweme.awemeRawAd;
      if (rawAd != null && rawAd.adId != null) {
         params.put("ad_id", String.valueOf(rawAd.adId.longValue()));
      }
      AwemeRawAd adInfo = aweme.awemeRawAd;
      if (adInfo != null) {
         String creativeIdString = adInfo.getCreativeIdString();
         if (creativeIdString != null) {
            params.put("creative_id", creativeIdString);
         }
      }
      AwemeRawAd logInfo = aweme.awemeRawAd;
      if (logInfo != null && logInfo.logExtra != null) {
         String logExtra = logInfo.logExtra;
         params.put("log_extra", logExtra);
      }
      String userAgent = RawURLGetter.get("other");
      params.put("user_agent", userAgent);
      String access = NetworkTypeResolver.getAccessName(NetworkTypeResolver.getNetworkType(context));
      params.put("access", access);
      String s = context.getPackageName();
      params.put("package", s);
      String gaid = GaidManager.getGaid();
      if (gaid != null) {
         params.put("google_aid", gaid);
      }
   }
}
