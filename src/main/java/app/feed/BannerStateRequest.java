/*
 * Reports a state change of a referral feed banner to the spec-act API. doRequest first picks the
 * banner's material id, then builds a map with the touch point id, name, launch plan id, action
 * type, notification id, material id and session id, and sends it. It returns the response body.
 * Missing banner data never reaches the map as null: ids fall back to "-1" and text falls back to
 * "". The banner and action type are set in the constructor and are read only when doRequest runs.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.api.ISpecApi;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BannerStateRequest extends AsyncRequestTask {
    public String actionType;
    public ReferralFeedBanner banner;

    public BannerStateRequest(ReferralFeedBanner referralFeedBanner, String str) {
        this.banner = referralFeedBanner;
        this.actionType = str;
    }

    @Override
    public final BaseResponse doRequest() throws IOException, InterruptedException {
        ISpecApi createSpecApi = SpecApiFactory.createSpecApi();
        ReferralFeedBanner referralFeedBanner = this.banner;
        String str = "";
        String materialId;
        // The material is the first picture or the first video, depending on the banner type
        if (referralFeedBanner != null && referralFeedBanner.bannerType == 1) {
            ReferralFeedBanner referralFeedBanner2 = this.banner;
            Collection pictures;
            // A picture list that is present but empty gives "". A null list falls through to the
            // next check, which also gives "", so get(0) is reached only on a non-empty list.
            if (referralFeedBanner2 != null && (pictures = referralFeedBanner2.pictures) != null && (pictures == null || pictures.isEmpty())) {
                materialId = "";
            } else {
                ReferralFeedBanner referralFeedBanner3 = this.banner;
                List<InfoCardPicture> pictureList;
                InfoCardPicture picture;
                if (referralFeedBanner3 == null || (pictureList = referralFeedBanner3.pictures) == null || (picture = pictureList.get(0)) == null || (materialId = picture.materialId) == null) {
                    materialId = "";
                }
            }
        } else {
            ReferralFeedBanner referralFeedBanner2 = this.banner;
            if (referralFeedBanner2 != null && referralFeedBanner2.bannerType == 2) {
                ReferralFeedBanner referralFeedBanner3 = this.banner;
                Collection videos;
                // Works like the picture branch: an empty video list gives "", and only a
                // non-empty list has its first entry read.
                if (referralFeedBanner3 != null && (videos = referralFeedBanner3.videos) != null && (videos == null || videos.isEmpty())) {
                    materialId = "";
                } else {
                    ReferralFeedBanner referralFeedBanner4 = this.banner;
                    List<PopupMaterialVideoInfo> videoList;
                    PopupMaterialVideoInfo video;
                    if (referralFeedBanner4 == null || (videoList = referralFeedBanner4.videos) == null || (video = videoList.get(0)) == null || (materialId = video.materialId) == null) {
                        materialId = "";
                    }
                }
            } else {
                // Banner types other than 1 and 2, and a null banner, send an empty material id.
                materialId = "";
            }
        }
        Map hashMap = new HashMap<>();
        ConfigDefaults configDefaults = this.banner;
        // The inherited priority is sent as the touch point id, e.g. priority 5 gives "5".
        // String.valueOf never returns null, so the "-1" fallback applies only when the banner
        // itself is null.
        String touchPointId = configDefaults != null ? String.valueOf(configDefaults.priority) : null;
        String defaultId = "-1";
        hashMap.put("touch_point_id", touchPointId == null ? "-1" : touchPointId);
        ConfigDefaults configDefaults2 = this.banner;
        String touchPointName;
        // The inherited label is sent as the touch point name, and "" is used when the label or
        // the banner is null.
        if (configDefaults2 == null || (touchPointName = configDefaults2.label) == null) {
            touchPointName = "";
        }
        hashMap.put("touch_point_name", touchPointName);
        ConfigDefaults configDefaults3 = this.banner;
        // The inherited limit is sent as the launch plan id, e.g. limit 12 gives "12". A null
        // limit or a null banner gives "-1".
        String launchPlanId = configDefaults3 != null && configDefaults3.limit != null ? String.valueOf(configDefaults3.limit) : null;
        hashMap.put("launch_plan_id", launchPlanId != null ? launchPlanId : defaultId);
        // The action type is passed through as given, and it is not replaced when null.
        hashMap.put("action_type", this.actionType);
        ReferralFeedBanner referralFeedBanner5 = this.banner;
        if (referralFeedBanner5 != null) {
            String notificationId = referralFeedBanner5.notificationId;
            if (notificationId != null) {
                str = notificationId;
            }
        }
        hashMap.put("notification_id", str);
        hashMap.put("material_id", materialId);
        // The current session id from the spec-act service lets the server group this report with
        // the session's other touch point reports.
        hashMap.put("session_id", SpecActServiceImpl.getInstance().getSessionId());
        // The body is returned as it is, without a status check here, so the caller must look at
        // the response itself.
        return (BaseResponse) createSpecApi.sendBannerState(hashMap).execute().body;
    }
}
