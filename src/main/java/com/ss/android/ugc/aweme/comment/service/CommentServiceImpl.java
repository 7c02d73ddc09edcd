package com.ss.android.ugc.aweme.comment.service;

import com.ss.android.ugc.aweme.comment.handler.ICommentService;

/** Comments are built into this app: the service is always on and hides no entry. */
public final class CommentServiceImpl implements ICommentService {
    private static final CommentServiceImpl INSTANCE = new CommentServiceImpl();

    public static CommentServiceImpl getInstance() {
        return INSTANCE;
    }

    public static CommentServiceImpl getService() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean shouldHideEntry() {
        return false;
    }
}
