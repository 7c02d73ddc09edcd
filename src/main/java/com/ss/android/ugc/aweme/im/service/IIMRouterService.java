/*
 * Contract for opening a chat with one user or the conversation list, each driven by a schema
 * link.
 */
package com.ss.android.ugc.aweme.im.service;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IIMRouterService {

    void openChatWithUser(String schema, User user, String enterFrom, String enterMethod, String previousPage, String buttonType);

    void openConversations(String schema);
}
