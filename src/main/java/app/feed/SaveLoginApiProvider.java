package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.login.savelogin.api.SaveLoginApi;

/** The saved-login API, built against ApiConfig.baseUrl on first use and kept. */
public final class SaveLoginApiProvider {
    public static final LazyValue<SaveLoginApi> apiLazy = LazyFactory.create(
            () -> RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).create(SaveLoginApi.class));

    private SaveLoginApiProvider() {
    }
}
