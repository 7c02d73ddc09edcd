/*
 * Contract that supplies the ad comment panel's configuration and a factory building an ad comment
 * view holder from a parent ViewGroup.
 */
package com.ss.android.ugc.aweme.ad.feed.comment;

import app.feed.AdCommentViewHolder;
import app.feed.CommentPanelDelegate;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public interface IAdCommentService {
    CommentPanelDelegate getCommentConfig();

    Function1<ViewGroup, AdCommentViewHolder<?>> getCommentViewHolderFactory();
}
