/*
 * Supplies the qprf value for a video id. It looks the item up through the home page service,
 * reads the qprf entry from the video's JSON meta string and returns it as a string.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import org.json.JSONObject;

public final class QprfValueProvider implements PortraitItem {
    
    public final static IHomePageService homePageService;
    
    static {
        // Fetched once at class load; if it is null, every lookup returns "-1".
        homePageService = HomePageServiceImpl.getHomePageService(false);
    }

    @Override
    public String matchesValue(String aid) {
        IHomePageService service = homePageService;
        // Returns "-1" only when the service is missing or the id is empty; a missing item, video
        // or meta still yields "1.0".
        if (service != null && !TextUtils.isEmpty(aid)) {
            Aweme aweme = service.findAwemeById(aid);
            float qprf = 1.0F;
            Video video = aweme == null ? null : aweme.video;
            if (video != null && !TextUtils.isEmpty(video.meta)) {
                try {
                    // A missing key gives "1.0"; for example, meta {"qprf":"0.8"} parses to 0.8
                    // and returns "0.8".
                    String value = new JSONObject(video.meta).optString("qprf", "1.0");
                    if (!TextUtils.isEmpty(value)) {
                        qprf = Float.parseFloat(value);
                    }
                } catch (Exception e) {
                    // Malformed meta falls back to the default factor
                    qprf = 1.0F;
                }
            }
            return String.valueOf(qprf);
        }
        return "-1";
    }
    
    @Override
    public String getKey() {
        return String.valueOf("qprf");
    }
}
