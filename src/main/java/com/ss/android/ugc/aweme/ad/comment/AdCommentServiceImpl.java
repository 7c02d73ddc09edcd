package com.ss.android.ugc.aweme.ad.comment;

import app.feed.AdCommentCardProvider;
import app.feed.AdCommentViewHolder;
import app.feed.CommentPanelDelegate;
import app.feed.LambdaHandler;
import app.feed.ServiceLocator5;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService;

import kotlin.jvm.functions.Function1;

public final class AdCommentServiceImpl
implements IAdCommentService {

    @Override
    public final Function1<ViewGroup, AdCommentViewHolder<?>> getCommentViewHolderFactory() {
        // Returns a prebuilt factory from LambdaHandler rather than building one here.
        return LambdaHandler.getCached(10);
    }

    @Override
    public final CommentPanelDelegate getCommentConfig() {
        // A new AdCommentCardProvider is created on every call.
        return new AdCommentCardProvider();
    }

    /**
     * A service registered with ServiceLocator5 takes precedence; otherwise one shared
     * AdCommentServiceImpl is created lazily under a lock on the interface class.
     */
    public static IAdCommentService getInstance() {
        Object object = ServiceLocator5.getService(IAdCommentService.class, false);
        if (object != null) {
            return (IAdCommentService)object;
        }
        if (ServiceLocator5.commentService == null) {
            Class<IAdCommentService> clazz = IAdCommentService.class;
            synchronized (clazz) {
                if (ServiceLocator5.commentService == null) {
                    ServiceLocator5.commentService = new AdCommentServiceImpl();
                }
            }
        }
        // The cast relies on commentService having been filled by the branch above.
        return (AdCommentServiceImpl)ServiceLocator5.commentService;
    }
}
