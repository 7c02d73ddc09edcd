package com.bytedance.ies.ugc.aweme.network;

import app.feed.ApiService;
import app.feed.NetworkClientBuilder;
import app.feed.RetrofitClient;
import app.feed.RetrofitClientBuilder;

/** Hands out network clients for a base url: as a builder to configure, or built at once. */
public interface IRetrofitFactory {
    RetrofitClientBuilder createBuilder(String baseUrl);

    NetworkClientBuilder newNetworkBuilder(String baseUrl);

    RetrofitClient create(String baseUrl);

    ApiService createRetrofit(String baseUrl);

    ApiService forBaseUrl(String baseUrl);
}
