/*
 * Contract for chat capability checks on a uid or user, chat and IM availability, chat state
 * updates, and login-result listener registration.
 */
package com.ss.android.ugc.aweme.im.service;

import app.feed.LoginEventResultCallback;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IIMAbilityService {

    void showChatEntry();

    boolean canChatWithUid(String uid);

    boolean canChatWithUser(User user);

    void updateChatState(User user);

    boolean isChatEnabled();

    boolean isIMAvailable();

    void registerListener(LoginEventResultCallback listener);

    void unregisterListener(LoginEventResultCallback listener);
}
