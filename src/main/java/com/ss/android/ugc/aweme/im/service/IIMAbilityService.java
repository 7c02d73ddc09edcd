package com.ss.android.ugc.aweme.im.service;

import app.feed.ResultCallback11;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IIMAbilityService {

    void showChatEntry();

    boolean canChatWithUid(String uid);

    boolean canChatWithUser(User user);

    void updateChatState(User user);

    boolean isChatEnabled();

    boolean isIMAvailable();

    /**
     * Pair this with unregisterListener, passing the same listener instance.
     */
    void registerListener(ResultCallback11 listener);

    void unregisterListener(ResultCallback11 listener);
}
