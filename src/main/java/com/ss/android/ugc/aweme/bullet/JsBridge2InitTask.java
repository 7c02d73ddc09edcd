package com.ss.android.ugc.aweme.bullet;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.EmptyObserver;
import app.feed.HttpHeader;
import app.feed.InitTaskRunner;
import app.feed.JsBridge;
import app.feed.JsBridgeConfig;
import app.feed.LegoTask;
import app.feed.NetListParam;
import app.feed.PostRequest;
import app.feed.ByteArrayBody;
import app.feed.TaskType;
import app.feed.Url;

import android.content.Context;

import java.util.List;

/**
 * Starts the JS bridge with the app's host info (JsBridgeConfig); no auth config server is set for
 * the bridge (BridgeCore.url stays null), so it asks for none. Once the bridge is ready,
 * InitTaskRunner goes on in the IO pool. Web pages start it early through
 * start(); it starts once.
 */
public final class JsBridge2InitTask implements LegoTask {
    /** The bridge's own request: a raw body posted to a full URL with the given headers. */
    public interface NetRequest {
        @PostRequest
        ApiCall<String> postBody(@Url String url, @Body ByteArrayBody body, @NetListParam List<HttpHeader> headers);
    }

    private boolean started;

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        JsBridge.init(false, new JsBridgeConfig(), new InitTaskRunner(this), EmptyObserver.instance, null);
    }

    @Override
    public void run(Context context) {
        start();
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
