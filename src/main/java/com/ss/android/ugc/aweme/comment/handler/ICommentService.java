package com.ss.android.ugc.aweme.comment.handler;

/** The comment feature as other screens see it. */
public interface ICommentService {
    /** Whether the quick comment bar hides its extra entry button. */
    boolean shouldHideEntry();
}
