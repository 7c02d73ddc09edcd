package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.utils.GlobalAdInfoHelper;
import com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper;

public final class AdTrackingListener implements AdEventListener {

   public MainAdScene scene;


   public AdTrackingListener(MainAdScene scene) {
      this.scene = scene;
   }

   @Override
   public final void onAdEvent(AwemeRawAd ad, AdLogEvent event) {
      // Click-type events are tracked before the extras below are added to the event.
      if(AdEventConstants.clickEvents.contains(event.eventType)) {
         AdEventTracker.track(ad, event);
      }

      IGlobalAdInfoHelper helper = GlobalAdInfoHelper.getInstance();
      if(helper != null) {
         Aweme aweme = helper.getCurrentAweme();
         // Promote data is added only to plain click events whose current aweme can be promoted.
         if(aweme != null && TextUtils.equals(event.eventType, "click") && CommercePromoteService.getInstance().canPromote(aweme)) {
            event.addAllAdExtra(CommercePromoteService.getInstance().getPromoteData(aweme));
         }
      }

      if(AdEventConstants.actionEvents.contains(event.eventType) && AdEventConstants.adScenes.contains(event.adId)) {
         long duration = this.scene.session.getDuration();
         // A negative duration is reported as 0.
         if(duration < 0L) {
            duration = 0L;
         }

         int playOrder = this.scene.session.getPlayOrder();
         // Repeatable events get play_order but no duration.
         if(!AdEventConstants.repeatableEvents.contains(event.eventType)) {
            event.addAdExtra("duration", Long.valueOf(duration));
         }

         event.addAdExtra("play_order", Integer.valueOf(playOrder));
      }
   }
}
