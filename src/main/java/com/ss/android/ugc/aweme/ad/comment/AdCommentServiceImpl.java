/*
 * Supplies the ad comment service: a view-holder factory that maps a parent ViewGroup to an ad
 * comment holder, and a new comment card provider on every getCommentConfig call. Callers obtain
 * the service through getInstance, which prefers a registered service and otherwise uses a lazily
 * created shared instance.
 */
package com.ss.android.ugc.aweme.ad.comment;

import app.feed.AdCommentCardProvider;
import app.feed.AdCommentViewHolder;
import app.feed.CommentPanelDelegate;
import app.feed.LambdaHandler;
import app.feed.ProviderFallbackServiceLocator;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService;

import kotlin.jvm.functions.Function1;

public final class AdCommentServiceImpl
implements IAdCommentService {

    @Override
    public final Function1<ViewGroup, AdCommentViewHolder<?>> getCommentViewHolderFactory() {
        // The factory comes from LambdaHandler's cache under key 10 rather than being built here.
        return LambdaHandler.getCached(10);
    }

    @Override
    public final CommentPanelDelegate getCommentConfig() {
        // A fresh provider is built on each call, so callers don't share provider state.
        return new AdCommentCardProvider();
    }

    /**
     * A service registered with ProviderFallbackServiceLocator takes precedence; otherwise one shared
     * AdCommentServiceImpl is created lazily under a lock on the interface class.
     */
    public static IAdCommentService getInstance() {
        Object object = ProviderFallbackServiceLocator.getService(IAdCommentService.class, false);
        if (object != null) {
            return (IAdCommentService)object;
        }
        if (ProviderFallbackServiceLocator.commentService == null) {
            Class<IAdCommentService> clazz = IAdCommentService.class;
            synchronized (clazz) {
                // Rechecking after taking the lock keeps concurrent first callers from each
                // storing a separate instance.
                if (ProviderFallbackServiceLocator.commentService == null) {
                    ProviderFallbackServiceLocator.commentService = new AdCommentServiceImpl();
                }
            }
        }
        return (AdCommentServiceImpl)ProviderFallbackServiceLocator.commentService;
    }
}
