package com.ss.android.ugc.aweme.statistic;

import app.feed.ApiConfig;
import app.feed.ApiService;
import app.feed.HttpJsonCallback;
import app.feed.NetworkClient;
import app.feed.NetworkClientBuilder;
import app.feed.TTNetNetworkClient;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

import java.util.Map;

import org.json.JSONObject;

/**
 * The network client the app log's provider hands out (AppLogNetworkClientFactory makes a new one
 * each time): requests go through the app's TTNet client (TTNetNetworkClient) built, as
 * PreloaderConfig builds the player's, from a retrofit builder, here for the app's API host.
 */
public final class AppLogNetworkClient implements NetworkClient {
    public final NetworkClient delegate;

    public AppLogNetworkClient() {
        NetworkClientBuilder builder = RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl);
        builder.setEnabled(true);
        ApiService apiService = builder.build();
        this.delegate = new TTNetNetworkClient(apiService);
    }

    @Override
    public Object getCommonParams() {
        return delegate.getCommonParams();
    }

    @Override
    public void get(String url, HttpJsonCallback callback) {
        delegate.get(url, callback);
    }

    @Override
    public void get(String url, Map<String, String> headers, HttpJsonCallback callback) {
        delegate.get(url, headers, callback);
    }

    @Override
    public void request(String url, Map<String, String> headers, JSONObject body, int method, HttpJsonCallback callback) {
        delegate.request(url, headers, body, method, callback);
    }

    @Override
    public Map<String, String> getHeaders(String url) {
        return delegate.getHeaders(url);
    }
}
