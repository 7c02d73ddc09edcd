/*
 * Creates a Retrofit-backed SetUserNameApi client against the base URL held in ApiConfig.apiBase.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account.api.SetUserNameApi;

public final class SetUserNameApiFactory {
    public static SetUserNameApi createSetUserNameApi() {
        return RetrofitFactory.LB().L(ApiConfig.apiBase).L(SetUserNameApi.class);
    }
}
