/*
 * getApi casts the lazily produced value to RepostApi on each call.
 */
package app.feed;

import com.ss.android.ugc.aweme.repost.api.RepostApi;

public final class RepostApiHolder {

    public static final LazyFactoryValue api = LazyFactory.create(IndexedLazyValueTable.get(59));

    public static final RepostApi getApi() {
        return (RepostApi) api.getValue();
    }
}
