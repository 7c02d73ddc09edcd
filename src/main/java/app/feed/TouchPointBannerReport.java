/*
 * Singleton Callable that logs a touch_point_banner_insert event for the referral banner in the
 * current config. Both notification_id and material_id fall back to "unknown". When no banner is
 * configured it logs nothing. It returns Unit.INSTANCE either way.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TouchPointBannerReport<V> implements Callable {
    public static final TouchPointBannerReport instance = new TouchPointBannerReport();
    
    @Override
    public final Object call() {
        ReferralFeedBanner data = ConfigAccessor.getConfig().referralBanner;
        
        if (data != null) {
            String notificationId = "unknown";
            if (data.notificationId != null) {
                notificationId = data.notificationId;
            }
            
            // Material id comes from the first picture or the first video, depending on the banner type
            String materialId = "unknown";
            // Banner types other than 1 and 2 keep "unknown"; so does type 2 with a null or empty
            // videos list.
            if (data.bannerType == 1) {
                List<InfoCardPicture> list = data.pictures;
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is consulted, so a null first entry or null id gives
                    // "unknown" even when later entries have ids.
                    InfoCardPicture picture = list.get(0);
                    if (picture != null && picture.materialId != null) {
                        materialId = picture.materialId;
                    }
                }
            } else if (data.bannerType == 2) {
                List<PopupMaterialVideoInfo> list = data.videos;
                if (list != null && !list.isEmpty()) {
                    PopupMaterialVideoInfo videoInfo = list.get(0);
                    if (videoInfo != null && videoInfo.materialId != null) {
                        materialId = videoInfo.materialId;
                    }
                }
            }
            
            EventParams eventParams = new EventParams();
            eventParams.appendParam("notification_id", notificationId);
            eventParams.appendParam("material_id", materialId);
            
            AppLogEventTracker.logMap("touch_point_banner_insert", eventParams.params);
        }
        
        return Unit.INSTANCE;
    }
}
