/*
 * Declares a single GET call to the dual-notice feed path, returning a TaskExecutor that yields a
 * DualNoticeResponse.
 */
package com.ss.android.ugc.aweme.feed.nuf;

import app.feed.DualNoticeResponse;
import app.feed.GetRequest;
import app.feed.TaskExecutor;

public interface DualNoticeApi {
  @GetRequest("/lite/v2/feed/dual_notice/")
  TaskExecutor<DualNoticeResponse> requestFeedDualNotice();
}
