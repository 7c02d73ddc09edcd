package com.ss.android.ugc.aweme.network;

import app.feed.ConfigSnapshot;

/**
 * Observers are registered and unregistered one ConfigSnapshot instance at a time.
 */
public interface INetworkObserverService {
    void addObserver(ConfigSnapshot networkCallback);

    void removeObserver(ConfigSnapshot networkCallback);
}
