/*
 * Declares a push-message service: start, stop and the foreground and background hooks sit
 * alongside per-message check, handle and cancel calls and timing accessors.
 */
package com.ss.android.ugc.aweme.friends.service;

import app.feed.InnerPushMessage;

public interface IInnerPushService {
    boolean isPushEnabled();

    boolean shouldHandlePush(InnerPushMessage params);

    void start();

    void handlePush(InnerPushMessage params);

    void stop();

    void cancelPush(InnerPushMessage params);

    long getLastPushTime();

    void onForeground();

    void onBackground();

    void setPushDelay(long params);
}
