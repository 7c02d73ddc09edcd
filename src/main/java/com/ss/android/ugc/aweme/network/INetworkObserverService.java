package com.ss.android.ugc.aweme.network;

import app.feed.NetworkCallback;

/**
 * Observers are registered and unregistered one NetworkCallback instance at a time.
 */
public interface INetworkObserverService {
    void addObserver(NetworkCallback networkCallback);

    void removeObserver(NetworkCallback networkCallback);
}
