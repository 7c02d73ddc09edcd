/*
 * Listens to a profile page view load. It keeps a ready LynxViewRef on the presenter and schedules
 * a delayed task when the page has an ad card. It logs each load outcome under the profile page
 * rate key, 1 for failure and 0 for success. The result and uri-resolved callbacks are ignored.
 */
package app.feed;

import app.lambda.PostDelayedRunnable;

import android.net.Uri;
import android.view.View;

public final class ProfileImageListener extends UriCallbackAdapter {
   public final ProfilePagePresenter owner;

   public ProfileImageListener(ProfilePagePresenter owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onResult(PageContextResultHolder resultHolder) {
   }

   @Override
   public final void onUriResolved(Uri uri) {
   }

   @Override
   public final void onViewReady(Uri uri, View view) {
      if (view instanceof LynxViewRef) {
         owner.lynxView = (LynxViewRef) view;
         if (owner.hasAdCard) {
            // The task runs 1500 ms after the view is ready, and only in the ad card case.
            view.postDelayed(new PostDelayedRunnable(view, this, 83), 1500L);
         }
      }
   }

   @Override
   public final void onLoadFailed(Uri uri, String errorMessage) {
      String rateKey = UltraRateKeys.profilePageLoadRateKey;
      EventParamsBuilder builder = new EventParamsBuilder();
      // String.valueOf turns a null message or uri into the text null, so these params never hold
      // null values.
      String error = String.valueOf(errorMessage);
      builder.params.put("error_msg", error);
      String uriString = String.valueOf(uri);
      builder.params.put("uri", uriString);
      AsyncMonitor.log(rateKey, 1, builder.build());
   }

   @Override
   public final void onLoadSuccess(Uri uri, View view) {
      String rateKey = UltraRateKeys.profilePageLoadRateKey;
      EventParamsBuilder builder = new EventParamsBuilder();
      String uriString = String.valueOf(uri);
      builder.params.put("uri", uriString);
      AsyncMonitor.log(rateKey, 0, builder.build());
   }
}
