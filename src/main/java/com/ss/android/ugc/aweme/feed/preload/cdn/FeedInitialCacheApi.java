/*
 * Declares the streaming GET used to warm up the initial feed, sent to a full URL given per call
 * with paging and format parameters as query values.
 */
package com.ss.android.ugc.aweme.feed.preload.cdn;

import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.RequestHeader;
import app.feed.Query;
import app.feed.ResponseBody;
import app.feed.Retry;
import app.feed.Streaming;
import app.feed.Tag;
import app.feed.Url;

public interface FeedInitialCacheApi {
  /**
   * The body is streamed rather than buffered, the call is retried up to twice, and the
   * for-warm-up header is sent with the value the caller passes.
   */
  @Streaming
  @GetRequest
  @Retry(2)
  ApiCall<ResponseBody> fetchCacheFeed(@Url String url, @Query("use_chunk") int useChunk, @Query("union_version") String unionVersion, @Query("type") int type, @Query("max_cursor") long maxCursor, @Query("min_cursor") long minCursor, @Query("count") int count, @Query("feed_style") Integer feedStyle, @Tag Object tag, @RequestHeader("for-warm-up") int forWarmUp);
}
