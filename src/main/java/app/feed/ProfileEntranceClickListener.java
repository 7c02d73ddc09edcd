/*
 * On a click, opens the offline detail screen with source me_tab_profile_page and reports an
 * offline_mode_entrance click event with enter_from set to profile.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileEntranceClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        HomePageServiceImpl.getHomePageService(false).openOfflineDetail("me_tab_profile_page");
        Map<String, String> map = new LinkedHashMap<>();
        map.put("action_type", "click");
        map.put("enter_from", "profile");
        OfflineModeReporter.reportEvent("offline_mode_entrance", map);
    }
}
