package com.ss.android.ugc.aweme.feedback;

import X.GetRequest;
import X.NewestReply;
import X.TaskExecutor;

/**
 * Takes no arguments; each call requests the same fixed path.
 */
public interface FeedbackNewestReplyApi {
    @GetRequest(value = "/api/feedback/v1/newest_reply/")
    TaskExecutor<NewestReply> getNewestReply();
}
