/*
 * Fetches the search hint for a video detail page through a Retrofit-built SearchApi, blocking
 * until the request finishes.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.main.api.SearchApi;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.SearchVideoDetailHintModel;

public final class SearchVideoDetailHintFetcher {

    public static final SearchApi searchApi = RetrofitFactory.getInstance().createBuilder(ApiConfig.BASE_URL).create(SearchApi.class);

    public static SearchVideoDetailHintModel queryVideoDetailHint(String queryId, String from) throws Exception {
        // A null or empty queryId returns the shared empty model without a request; an empty
        // "from" becomes "unknown".
        if (queryId != null && queryId.length() != 0) {
            if (from == null || from.length() == 0) {
                from = "unknown";
            }
            TaskExecutor<SearchVideoDetailHintModel> task = searchApi.queryVideoDetailSearchHint(queryId, from);
            // waitForCompletion blocks the calling thread; a faulted task rethrows its error, and
            // a null result maps to the empty model.
            task.waitForCompletion();
            if (!task.isFaulted()) {
                SearchVideoDetailHintModel result = task.getResult();
                if (result == null) {
                    result = SearchVideoDetailHintModel.emptyModel;
                }
                return result;
            } else {
                throw task.getError();
            }
        } else {
            return SearchVideoDetailHintModel.emptyModel;
        }
    }
}
