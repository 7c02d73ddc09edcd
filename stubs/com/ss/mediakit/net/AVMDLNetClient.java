// Stand-in for the outside media data loader: the network client it asks the app for.
package com.ss.mediakit.net;

import org.json.JSONObject;

import java.util.Map;

public abstract class AVMDLNetClient {
    /** Told once of a request's result: its JSON, or an error. */
    public interface CompletionListener {
        void onCompletion(JSONObject result, Error error);
    }

    /** A request with no extra headers. */
    public void startTask(String url, CompletionListener listener) {
        startTask(url, null, listener);
    }

    public abstract void startTask(String url, Map<String, String> headers, CompletionListener listener);

    public abstract void startTask(String url, Map<String, String> headers, JSONObject body, int method,
                                   CompletionListener listener);

    public abstract void cancel();
}
