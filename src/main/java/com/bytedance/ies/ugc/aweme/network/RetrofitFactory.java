package com.bytedance.ies.ugc.aweme.network;

import app.feed.ApiService;
import app.feed.ConverterFactory;
import app.feed.GsonConverterFactory;
import app.feed.NetworkClientBuilder;
import app.feed.RetrofitClient;
import app.feed.RetrofitClientBuilder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one network client factory: each client starts from a RetrofitClientBuilder with the
 * app's interceptors and hooks, and converts bodies with Gson unless a caller adds converters.
 */
public class RetrofitFactory implements IRetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    private static final Gson GSON = new Gson();

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    public static RetrofitFactory getFactory() {
        return INSTANCE;
    }

    public static RetrofitFactory LB() {
        return INSTANCE;
    }

    /** A builder whose base url the caller sets with baseUrl(...) or build(url). */
    public static RetrofitClientBuilder createBuilder() {
        return new RetrofitClientBuilder(null);
    }

    public static RetrofitClientBuilder get() {
        return createBuilder();
    }

    /** A fresh, modifiable list: builders put their own converters in front of these. */
    public static List<ConverterFactory> defaultConverterFactories() {
        List<ConverterFactory> list = new ArrayList<>();
        list.add(new GsonConverterFactory(GSON));
        return list;
    }

    @Override
    public RetrofitClientBuilder createBuilder(String baseUrl) {
        return new RetrofitClientBuilder(baseUrl);
    }

    public RetrofitClientBuilder LB(String baseUrl) {
        return createBuilder(baseUrl);
    }

    public RetrofitClientBuilder L(String baseUrl) {
        return createBuilder(baseUrl);
    }

    public NetworkClientBuilder newBuilder(String baseUrl) {
        return createBuilder(baseUrl);
    }

    @Override
    public NetworkClientBuilder newNetworkBuilder(String baseUrl) {
        return createBuilder(baseUrl);
    }

    @Override
    public RetrofitClient create(String baseUrl) {
        return new RetrofitClient(createBuilder(baseUrl).build());
    }

    @Override
    public ApiService createRetrofit(String baseUrl) {
        return createBuilder(baseUrl).build();
    }

    @Override
    public ApiService forBaseUrl(String baseUrl) {
        return createBuilder(baseUrl).build();
    }
}
