package lambdas;

import app.feed.ApiConfig;
import app.feed.MAFListCallback;
import app.feed.FunctionTaskExecutors;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.relation.FriendsApi;
import com.ss.android.ugc.aweme.relation.MAFListResp;

import java.util.concurrent.Callable;

/**
 * Captures a count, a page token, a callback and the index of the body to run (the tree's
 * merged-lambda form).
 * 3: RecCardSource.nextUser's silent load of more recommended big-card users: the next page of the
 * friends list (page_token = the pending query's tag) is requested with the given count on the
 * pool thread, and the answer or the failure goes to the callback.
 */
public final class MergedCallable implements Callable<Object> {
    public final int count;
    public final String pageToken;
    public final Object callback;
    public final int index;

    public MergedCallable(int count, String pageToken, Object callback, int index) {
        this.count = count;
        this.pageToken = pageToken;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 3: {
                MAFListCallback listCallback = (MAFListCallback) this.callback;
                try {
                    FriendsApi api = RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).build().create(FriendsApi.class);
                    // Scene 0: the recommend scene of the big card cannot be read from the tree.
                    MAFListResp response = FunctionTaskExecutors.awaitResult(api.getMAFList(0, this.count, this.pageToken, null));
                    listCallback.onSuccess(response);
                } catch (Throwable t) {
                    listCallback.onError(t);
                }
                return null;
            }
            default:
                return null;
        }
    }
}
