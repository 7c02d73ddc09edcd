/*
 * Each call goes through RetrofitFactory.createBuilder with the fixed base URL and creates an
 * ISpecApi service.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.specact.api.ISpecApi;

public final class SpecApiFactory {
    public static ISpecApi createSpecApi() {
        return RetrofitFactory.getInstance().createBuilder("https://www.service.example").create(ISpecApi.class);
    }
}
