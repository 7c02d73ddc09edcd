/*
 * Base list data source for feeds that builds a FeedApi Retrofit service once, in its constructor,
 * against ApiConfig.BASE_URL.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;

public abstract class FeedApiPresenter<PARAM extends ParamBase, DATA, MODEL> extends ListDataSource<PARAM, Aweme, DATA, MODEL> {
    public final FeedApi feedApi;

    public FeedApiPresenter() {
        IRetrofitFactory factory = RetrofitFactory.getInstance();
        RetrofitClient client;
        FeedApi api;
        // If the factory singleton or the created client is null, feedApi stays null, so
        // subclasses must check it before use.
        if (factory != null && (client = factory.create(ApiConfig.BASE_URL)) != null) {
            api = client.create(FeedApi.class);
        } else {
            api = null;
        }
        feedApi = api;
    }
}
