/*
 * Groups the hashtag (challenge) requests behind one lazily built client. Callers use getApi() to
 * look up a challenge's detail by hashtag name and query type with a GET, or to fetch challenge
 * suggestions for a keyword and source with a POST.
 */
package com.ss.android.ugc.aweme.creativetool.publishopti.api;

import app.feed.DraftState;
import app.feed.ChallengeWrapper;
import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.StringTable;
import app.feed.TaskExecutor;

public final class ChallengeApi {

    /**
     * Built on the first getValue() call, so no client exists until getApi() is first used.
     */
    public static final LazyFactoryValue lazyApi = LazyFactory.create(StringTable.getInitializer(332));

    public interface RealChallengeApi {

        @GetRequest(value = "/aweme/v1/challenge/detail/")
        TaskExecutor<ChallengeWrapper> queryChallengeDetailByName(@Query(value = "hashtag_name") String hashtagName, @Query(value = "query_type") int queryType);

        @RequestUrl(value = "/aweme/v1/search/challengesug/")
        @PostRequest
        TaskExecutor<DraftState> searchSugChallenge(@EncodedQuery(value = "keyword") String keyword, @EncodedQuery(value = "source") String source);
    }

    public static RealChallengeApi getApi() {
        return (RealChallengeApi) lazyApi.getValue();
    }
}
