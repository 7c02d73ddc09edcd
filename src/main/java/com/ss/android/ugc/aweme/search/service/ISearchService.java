package com.ss.android.ugc.aweme.search.service;

import android.content.Context;
import app.feed.ReportDialogHost;
import app.feed.SearchEventParams;
import app.feed.SpanRenderer;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The search service: the search pages and what the feed and profile ask of search.
 */
public interface ISearchService {
    SearchEventParams getCommentTopSearchWord(Aweme aweme, String commentId);

    ReportDialogHost createCommentTopSearchViewHolder(Context context);

    String getSearchId(String groupId);

    SpanRenderer createCommentSearchView(Context context);

    void handleSearchUrl(String url);
}
