package com.ss.android.ugc.aweme.ssr;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.SearchResponse;
import app.feed.TaskExecutor;

/**
 * Server-rendered search data for a lynx bundle, rendered for the bundle version the app holds;
 * the response carries the rendered template as hex (TemplateRenderContinuation decodes it).
 */
public interface SSRApi {
    @GetRequest("/aweme/v1/search/ssr/")
    TaskExecutor<SearchResponse> requestSSRData(@Query("bundle_name") String bundleName, @Query("bundle_version") String bundleVersion, @Query("tab_key") String tabKey, @Query("count") int count, @Query("cursor") int cursor, @Query("search_content_type") String searchContentType, @Query("filter_key_page") String filterKeyPage, @Query("filter_type") int filterType, @Query("extra_data") String extraData, @Query("is_ssr") boolean isSsr);
}
