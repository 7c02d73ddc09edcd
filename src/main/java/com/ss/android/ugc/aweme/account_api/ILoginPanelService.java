package com.ss.android.ugc.aweme.account_api;

import java.util.Map;

/**
 * The login panel service: opens the login panels and reports their state.
 */
public interface ILoginPanelService {
    void showLoginPanel();

    void loginWithParams(Map<String, Object> settings);

    void backToFeed();

    void showOneTapLoginPanel();

    void showFallbackLoginPanel();

    boolean hasAvailablePlatforms();
}
