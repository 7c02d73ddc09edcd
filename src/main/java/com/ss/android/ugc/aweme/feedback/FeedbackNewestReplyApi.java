/*
 * Declares one GET call to the feedback newest-reply endpoint, yielding a NewestReply through a
 * TaskExecutor.
 */
package com.ss.android.ugc.aweme.feedback;

import app.feed.GetRequest;
import app.feed.NewestReply;
import app.feed.TaskExecutor;

public interface FeedbackNewestReplyApi {
    @GetRequest(value = "/api/feedback/v1/newest_reply/")
    TaskExecutor<NewestReply> getNewestReply();
}
