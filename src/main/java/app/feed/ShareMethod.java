/*
 * Bridge method "share" that reads title, url, desc and a cover URL from params, adds a token from
 * the host's TokenProvider, and hands them to the home page service's shareWebPage.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import java.util.LinkedHashMap;

public final class ShareMethod extends BaseBridgeMethod2 {

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {

        String title = params.getString("title");
        String url = params.getString("url");
        String desc = params.getString("desc");
        String cover = params.getString("im_share_cover_url");

        // With no bridge host, no provider or a null token, an empty token is passed.
        TokenProvider tokenProvider = bridgeHost != null ? bridgeHost.getValue(TokenProvider.class) : null;

        String token = "";

        if (tokenProvider != null) {
            String string = tokenProvider.getToken();

            if (string != null) { token = string; }
        }

        IHomePageService service = HomePageServiceImpl.getHomePageService(false);
        // Skipped without error when no home page service is available.
        if (service != null) { service.shareWebPage(url, title, desc, cover, token); }

        // An empty success result is always sent at once, whether or not sharing was started.
        BaseBridgeMethod2.sendResult(res, new LinkedHashMap<>(), "");
    }

    @Override
    public String getName() { return "share"; }
}
