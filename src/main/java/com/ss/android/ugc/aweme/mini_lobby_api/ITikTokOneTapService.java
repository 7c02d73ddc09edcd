/*
 * Declares the TikTok one-tap contract: refreshing and reading its config, checks for login,
 * enablement and availability, and adding or removing login callbacks.
 */
package com.ss.android.ugc.aweme.mini_lobby_api;

import app.feed.OneTapInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ITikTokOneTapService {
    void refreshOneTap();

    OneTapInfo getOneTapConfig();

    boolean canShowOneTap();

    boolean isLoggedIn();

    boolean isOneTapEnabled();

    boolean isOneTapAvailable();

    void addLoginCallback(Function0<Unit> callback);

    void removeLoginCallback(Function0<Unit> callback);
}
