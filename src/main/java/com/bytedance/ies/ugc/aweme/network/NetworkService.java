package com.bytedance.ies.ugc.aweme.network;

import app.feed.AppEnvironmentHolder;
import app.feed.Interceptor;
import app.feed.NetworkConfigHolder;
import app.feed.NetworkTypeResolver;
import app.feed.NetworkServiceConfig;
import app.feed.ServiceLifecycle;
import app.feed.EmptyRegistryHolder;

import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.network.INetwork;

/**
 * The app's INetwork service: whether the device is online, and the network-change state a
 * client binds to it (kept with the lifecycle it was bound for). The service is looked up
 * through the service manager (the static registry names this class), without a proxy.
 */
public class NetworkService implements INetwork {
    private NetworkServiceConfig networkState;
    private ServiceLifecycle lifecycle;

    public static INetwork getNetworkImpl() {
        return EmptyRegistryHolder.registry.getService(INetwork.class, false, false);
    }

    public static INetwork getNetwork() {
        return getNetworkImpl();
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkTypeResolver.isConnected(AppEnvironmentHolder.application);
    }

    @Override
    public void bindListener(NetworkServiceConfig networkChangeCallback, ServiceLifecycle serviceLifecycle) {
        this.networkState = networkChangeCallback;
        this.lifecycle = serviceLifecycle;
        NetworkConfigHolder.config = networkChangeCallback;
        // The network library runs the config's plugins on each request, in the order they were added.
        for (Interceptor plugin : networkChangeCallback.plugins) {
            RetrofitUtils.addInterceptor(plugin);
        }
    }

    @Override
    public NetworkServiceConfig getNetworkInfo() {
        return networkState;
    }
}
