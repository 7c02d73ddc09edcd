/*
 * Click callback that logs camera_push_show with method pop_up, the request's enterFrom as
 * position, and is_ad, then hands ShowCountUpdater to the ThreadPools executor.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PopupShowReporter
        implements ClickCallback {
    public CameraPromotionData request;

    public PopupShowReporter(CameraPromotionData request) {
        this.request = request;
    }

    @Override
    public final void onClick() {

        {
            CameraPromotionData data = request;

            EventParams params = new EventParams();

            {
                String pop_up = "pop_up";
                {
                    params.put("method", pop_up);
                    params.put("position", data.enterFrom);
                }
            }

            // is_ad starts as 0 and becomes 1 only when a user is logged in and the Aweme is an
            // ad, so logged-out sessions report 0.
            String isAd = "0";

            {

                if (LoginChecker.isLoggedIn()) {

                    Aweme aweme = data.aweme;

                    Boolean isAdAweme = AwemeOwnerChecker.isAdAweme(aweme);

                    if (isAdAweme.booleanValue()) {
                        isAd = "1";
                    }
                }

                params.put("is_ad", isAd);
            }

            String eventName = "camera_push_show";

            EventParams eventParams = params;

            {
                EventParams dstParams = eventParams;
                AppEventLogger.logMap(eventName, dstParams.params);
            }
        }

        // The count updater is submitted only after the event has been logged.
        ThreadPools.get().execute(ShowCountUpdater.instance);
    }
}
