/*
 * Declares one POST endpoint that sends an aweme_id and a source string as encoded query values
 * and returns a SearchVideoDetailHintModel.
 */
package com.ss.android.ugc.aweme.main.api;

import app.feed.TaskExecutor;
import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.SearchVideoDetailHintModel;

public interface SearchApi {
    @PostRequest @RequestUrl(value =  "/aweme/v1/search/videosug/") TaskExecutor<SearchVideoDetailHintModel> queryVideoDetailSearchHint(@EncodedQuery(value = "aweme_id") String awemeId, @EncodedQuery(value = "source") String source);
}
