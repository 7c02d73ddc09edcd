/*
 * Builds a new network API client on every call, based at ApiUrls.BASE_URL; JsRequestHandler and
 * UploadImageBridge each obtain theirs here.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.bullet.xbridge.network.XRequestNetworkApi;

public final class NetworkApiFactory {
    public static XRequestNetworkApi createNetworkApi() {
        return RetrofitFactory.createBuilder()
                .baseUrl(ApiUrls.BASE_URL)
                .create(XRequestNetworkApi.class);
    }
}
