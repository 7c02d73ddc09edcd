package com.ss.android.ugc.aweme.video.simkit.ttlite;

import app.feed.TTNetNetworkClient;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Runs one player request on the calling thread and returns the response body. Method 1 is a POST
 * of the JSON body; any other method is a GET.
 */
public final class TTNetRequestCallable implements Callable<String> {
    public final TTNetNetworkClient client;
    public final int method;
    public final String url;
    public final Map<String, String> headers;
    public final JSONObject body;

    public TTNetRequestCallable(TTNetNetworkClient client, int method, String url, Map<String, String> headers, JSONObject body) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String call() throws Exception {
        if (method == 1) {
            String json = body != null ? body.toString() : "{}";
            return client.ttNetClient.doPost(url, TTNetNetworkClient.toHeaderList(headers), json).execute().body;
        }
        return client.ttNetClient.doGet(url, TTNetNetworkClient.toHeaderList(headers)).execute().body;
    }
}
