/*
 * Wraps ImageLoader.loadRequests as a Callable, so the load can be submitted to an executor. call
 * always returns null, and any exception from the load reaches whoever runs or waits on the task.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.ImageLoader;
import app.feed.ImagePipelineRequest;

import java.util.concurrent.Callable;

public final class ImageLoadCallable implements Callable {
    public final boolean animate;
    public final ImagePipelineRequest[] requests;
    public final boolean singleRequest;
    public final CustomViewBase target;

    public ImageLoadCallable(CustomViewBase target, ImagePipelineRequest[] requests, boolean animate, boolean singleRequest) {

        this.target = target;
        this.requests = requests;
        this.animate = animate;
        this.singleRequest = singleRequest;
    }

    @Override
    public final Object call() {
        ImageLoader.loadRequests(this.target, this.requests, this.animate, this.singleRequest);
        return null;
    }
}
