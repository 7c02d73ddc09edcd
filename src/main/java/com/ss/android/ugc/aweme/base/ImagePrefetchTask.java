/*
 * Starts a decode of the first request through the shared image pipeline. It then subscribes a
 * BitmapCacheCallback, delivered on TaskExecutor.executor, that receives the data source, the
 * listener and the full request array. call returns null at once; results arrive later through the
 * callback.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.BitmapCacheCallback;
import app.feed.CustomViewBase;
import app.feed.ImageDataSource;
import app.feed.ImageInfo;
import app.feed.ImagePipelineRequest;
import app.feed.RequestListener;
import app.feed.PreloadSingleton;
import app.feed.ReferenceCounted;
import app.feed.TaskExecutor;

import java.util.concurrent.Callable;

public final class ImagePrefetchTask implements Callable {
    public final RequestListener listener;
    public final ImagePipelineRequest[] requests;
    public final CustomViewBase target;

    public ImagePrefetchTask(ImagePipelineRequest[] requests, CustomViewBase target, RequestListener listener) {

        this.requests = requests;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        ImagePipelineRequest[] requests = this.requests;
        CustomViewBase target = this.target;
        RequestListener listener = this.listener;

        // Only requests[0] is fetched here, so an empty array throws.
        ImageDataSource<ReferenceCounted<ImageInfo>> dataSource = PreloadSingleton.getInstance().getImagePipeline().fetchDecodedImage(requests[0], target);
        dataSource.subscribe(new BitmapCacheCallback(dataSource, listener, requests), TaskExecutor.executor);
        return null;
    }
}
