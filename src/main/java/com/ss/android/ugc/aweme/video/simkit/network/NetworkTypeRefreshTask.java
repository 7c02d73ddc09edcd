package com.ss.android.ugc.aweme.video.simkit.network;

import app.feed.AppEnvironmentHolder;
import app.feed.NetworkTypeParam;
import app.feed.NetworkTypeResolver;

import java.util.concurrent.Callable;

/**
 * Reads the device's current network type into the portrait parameter, off the caller's thread;
 * the parameter answers with the type stored by the last refresh.
 */
public final class NetworkTypeRefreshTask implements Callable<Object> {
    public final NetworkTypeParam param;

    public NetworkTypeRefreshTask(NetworkTypeParam param) {
        this.param = param;
    }

    @Override
    public Object call() {
        param.networkType = NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application);
        return null;
    }
}
