/*
 * Builds a search-result link from the resolved search home URL, the video and the keyword, then
 * opens it through SchemeRouter. str is the keyword, str2 the click start time, str3 enter_from
 * and str4 enter_method.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class SearchResultOpener {
    public static void openSearchResult(Aweme aweme, String str, String str2, String str3, String str4, Map<String, ? extends Object> map) {
        Uri.Builder buildUpon = Uri.parse(SearchUrlBuilder.buildUrl(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SEARCH_HOME), "searchResult")).buildUpon();
        // is_from_video is 0 for the homepage_hot and homepage_follow sources and 1 for any other;
        // str3 must not be null.
        String obj = (str3.equals("homepage_hot") || str3.equals("homepage_follow")) ? "0" : "1";
        buildUpon.appendQueryParameter("group_id", aweme.aid);
        String str5 = aweme.requestId;
        // A missing request id is sent as an empty impr_id.
        if (str5 == null) {
            str5 = "";
        }
        buildUpon.appendQueryParameter("impr_id", str5);
        buildUpon.appendQueryParameter("uid", aweme.getAuthorUid());
        buildUpon.appendQueryParameter("enter_from", str3);
        buildUpon.appendQueryParameter("enter_method", str4);
        buildUpon.appendQueryParameter("tab_name", "");
        buildUpon.appendQueryParameter("destination", "searchResult");
        buildUpon.appendQueryParameter("is_from_video", obj);
        buildUpon.appendQueryParameter("firstKeyword", str);
        buildUpon.appendQueryParameter("search_type", "");
        buildUpon.appendQueryParameter("block_back_press", "1");
        buildUpon.appendQueryParameter("cancel_discover_req", String.valueOf(CancelDiscoverRequestConfig.getValue()));
        if (DisplayModeFlags.isMode3or4()) {
            buildUpon.appendQueryParameter("activity_anim", "no_enter_anim");
        }
        // Extras are appended after the fixed parameters, each value through toString, so a null
        // value throws. A key that repeats a fixed name adds a second parameter rather than
        // replacing the first.
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            buildUpon.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }
        // Left out when null or empty.
        if (!TextUtils.isEmpty(str2)) {
            buildUpon.appendQueryParameter("click_start_time", str2);
        }
        SchemeRouter.INSTANCE.open(buildUpon.toString());
    }

}
