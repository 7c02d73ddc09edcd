/*
 * Sends a "landing_ad" log event for an ad, skipping it when either the context or the ad is null.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdLandingLogger {
   public static void logLandingAd(Context ctx, String eventType, AwemeRawAd ad) {
      if (ctx != null && ad != null) {
         AdLogEventFactory.create("landing_ad", eventType, ad).send();
      }
   }
}
