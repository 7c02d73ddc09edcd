/*
 * Creates a RetrofitClient for the host held in PlayerKitAppContext.extraInfo, using
 * RetrofitFactory's shared instance.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

public final class ApiServiceProvider {

    public static final RetrofitClient getApiService() {
        return RetrofitFactory.getInstance().create(PlayerKitAppContext.extraInfo.host);
    }
}
