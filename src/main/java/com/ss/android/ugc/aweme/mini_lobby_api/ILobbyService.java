/*
 * Declares the lobby service contract: launching and releasing the lobby, checking it per
 * activity, clearing cache by prefix, and toggling enabled and debug flags.
 */
package com.ss.android.ugc.aweme.mini_lobby_api;

import android.app.Activity;
import android.content.Context;

public interface ILobbyService {
    void launchLobby(Context context);

    boolean canShowLobby(Activity activity);

    void clearLobbyCache(String prefix);

    void releaseLobby();

    void openLobbyUrl(String url);

    void setLobbyEnabled(boolean enabled);

    boolean isLobbyEnabled();

    void setDebugMode(boolean debugMode);
}
