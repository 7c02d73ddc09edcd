package com.ss.android.ugc.aweme.feed.commercialize;

import android.content.Context;

import app.feed.AdCard;
import app.feed.AdCommentSection;
import app.feed.AdServiceBase;
import app.feed.ViewConfig;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.ICommercializeAdService;

/**
 * Stand-in for the outside commercial ad SDK: no ad is opened or handled, no ad id is fetched,
 * and no ad card is built.
 */
public final class CommercializeAdServiceImpl implements ICommercializeAdService {
    private static final CommercializeAdServiceImpl INSTANCE = new CommercializeAdServiceImpl();

    public static CommercializeAdServiceImpl getInstance() {
        return INSTANCE;
    }

    public static CommercializeAdServiceImpl getService() {
        return INSTANCE;
    }

    @Override
    public void openAd(Context context, Aweme aweme, int source) {
    }

    @Override
    public void handleAd(Aweme aweme) {
    }

    @Override
    public void fetchAdId() {
    }

    public AdCard createCard(Context context, AdCommentSection section) {
        return null;
    }

    @Override
    public AdCard createCard(Context context, ViewConfig config) {
        return null;
    }

    /** The SDK serves no comment ads here, so there is no comment-ad service. */
    public AdServiceBase getCommentService() {
        return null;
    }
}
