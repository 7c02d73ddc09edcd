/*
 * Builds a FollowApi from the shared RetrofitFactory instance, using a builder pointed at
 * ApiConfig.API_HOST.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.relation.api.FollowApi;

public final class FollowApiFactory {
    public static FollowApi createFollowApi() {
        return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(FollowApi.class);
    }
}
