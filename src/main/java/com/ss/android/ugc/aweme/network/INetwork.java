package com.ss.android.ugc.aweme.network;

import app.feed.ServiceConfig3;
import app.feed.ServiceLifecycle;

/**
 * Both members take or return ServiceConfig3, which here carries network-change state.
 */
public interface INetwork {

    boolean isNetworkAvailable();

    /**
     * The callback is registered together with the lifecycle passed alongside it.
     */
    void bindListener(ServiceConfig3 networkChangeCallback,
                      ServiceLifecycle serviceLifecycle);

    ServiceConfig3 getNetworkInfo();
}
