/*
 * Base for feed requests: subclasses supply the URL, offset, total count and loaded items, and may
 * react to each loaded Aweme. This class builds the FeedApi once per instance.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;

import java.util.List;

public abstract class FeedRequestBase<T, K> extends DataAdapter<T, K> {
    public final FeedApi feedApi;
    public int loadedCount;

    public abstract String buildUrl(String str);

    public void onAwemeLoaded(Aweme aweme) {
    }

    public abstract int getOffset(String str);

    @Override
    public boolean hasMore(Object... objArr) {
        // Reports that more data exists unless a subclass overrides this.
        return true;
    }

    public abstract List<Aweme> loadAwemes();

    public abstract int getTotalCount(String str);

    public FeedRequestBase() {
        IRetrofitFactory factory = RetrofitFactory.getFactory();
        // feedApi stays null when no factory or no service is available, so users of it have to
        // handle null.
        FeedApi feedApi2 = null;
        if (factory != null) {
            ApiService apiService = factory.create(ApiConfig.baseUrl);
            if (apiService != null) {
                feedApi2 = apiService.create(FeedApi.class);
            }
        }
        this.feedApi = feedApi2;
    }
}
