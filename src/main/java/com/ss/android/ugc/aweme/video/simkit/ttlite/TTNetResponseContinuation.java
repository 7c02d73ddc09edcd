package com.ss.android.ugc.aweme.video.simkit.ttlite;

import app.feed.HttpJsonCallback;
import app.feed.PagerError;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

import org.json.JSONObject;

/**
 * Hands a finished player request to its callback: the body parsed as a JSON object, or a
 * PagerError when the request failed or the body is not a JSON object.
 */
public final class TTNetResponseContinuation implements TaskContinuation<String, Void> {
    public final HttpJsonCallback callback;

    public TTNetResponseContinuation(HttpJsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(TaskExecutor<String> task) {
        if (task.isFaulted()) {
            Exception error = task.getError();
            callback.onResult(null, new PagerError(-1, String.valueOf(error.getMessage()), error));
            return null;
        }
        JSONObject json;
        try {
            json = new JSONObject(task.getResult());
        } catch (Exception e) {
            callback.onResult(null, new PagerError(-1, "invalid response: " + e.getMessage(), e));
            return null;
        }
        callback.onResult(json, null);
        return null;
    }
}
