/*
 * Declares two POST requests for reposts, one to publish and one to delete, with every value sent
 * as a query parameter.
 */
package com.ss.android.ugc.aweme.repost.api;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;
import app.feed.UpvoteResponse;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface RepostApi {
  /**
   * Besides the item id, publishing sends the text, a skip flag and extra text data.
   */
  @PostRequest
  @RequestUrl(value = "/tiktok/v1/upvote/publish")
  TaskExecutor<UpvoteResponse> publishUpvote(
      @EncodedQuery(value = "item_id") String itemId,
      @EncodedQuery(value = "text") String upvoteText,
      @EncodedQuery(value = "skip_rethink") Boolean isSkipRethink,
      @EncodedQuery(value = "text_extra") String textExtra);

  @PostRequest
  @RequestUrl(value = "/tiktok/v1/upvote/delete")
  TaskExecutor<BaseResponse> deleteRepost(@EncodedQuery(value = "item_id") String awemeId);
}
