package com.ss.android.ugc.aweme.network;

import app.feed.NetworkServiceConfig;
import app.feed.ServiceLifecycle;

/**
 * Both members take or return NetworkServiceConfig, which here carries network-change state.
 */
public interface INetwork {

    boolean isNetworkAvailable();

    /**
     * The callback is registered together with the lifecycle passed alongside it.
     */
    void bindListener(NetworkServiceConfig networkChangeCallback,
                      ServiceLifecycle serviceLifecycle);

    NetworkServiceConfig getNetworkInfo();
}
