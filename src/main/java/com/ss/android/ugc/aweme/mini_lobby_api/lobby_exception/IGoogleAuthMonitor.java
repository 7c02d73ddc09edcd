package com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception;

/**
 * Callbacks for the start, success and failure of a Google sign-in.
 */
public interface IGoogleAuthMonitor {
    void reportAuthStart();

    void reportAuthSuccess(String message);

    void reportAuthFailure(String message);
}
