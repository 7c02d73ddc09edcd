package com.ss.android.ugc.aweme.mini_lobby_api;


/**
 * The one-tap sign-in service.
 */
public interface IGoogleOneTapService {
    void incrementCancelCount();
}
