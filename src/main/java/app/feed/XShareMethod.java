package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import java.util.LinkedHashMap;

/**
 * The "x.share" bridge method: shares a web page through the home page service, as the older
 * "share" method (ShareMethod) does, taking the same title, url, desc and cover parameters.
 */
public final class XShareMethod extends BaseBridgeMethod2 {

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {
        String title = params.getString("title");
        String url = params.getString("url");
        String desc = params.getString("desc");
        String cover = params.getString("im_share_cover_url");

        // The token stays "" when there is no host, no provider, or a null token.
        TokenProvider tokenProvider = bridgeHost != null ? bridgeHost.getValue(TokenProvider.class) : null;
        String token = "";
        if (tokenProvider != null && tokenProvider.getToken() != null) {
            token = tokenProvider.getToken();
        }

        IHomePageService service = HomePageServiceImpl.getHomePageService(false);
        if (service != null) {
            service.shareWebPage(url, title, desc, cover, token);
        }
        BaseBridgeMethod2.sendResult(res, new LinkedHashMap<>(), "");
    }

    @Override
    public String getName() {
        return "x.share";
    }
}
