/*
 * Attaches a new controller to a view from prepared pipeline requests. It uses either the first
 * request alone or the whole array, and adds an optional animation listener. Headers always come
 * from the first request's uri, so the array must have at least one element even when
 * singleRequest is false.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.AnimationListener;
import app.feed.ControllerBuilder;
import app.feed.ControllerFactory;
import app.feed.CustomViewBase;
import app.feed.DraweeViewBase;
import app.feed.ImageLoader;
import app.feed.ImagePipelineRequest;

public final class ImageControllerRunnable implements Runnable {
    public final ImagePipelineRequest[] requests;
    public final boolean animate;
    public final boolean singleRequest;
    public final CustomViewBase target;

    public ImageControllerRunnable(CustomViewBase target, ImagePipelineRequest[] requests, boolean animate, boolean singleRequest) {

        this.target = target;
        this.requests = requests;
        this.animate = animate;
        this.singleRequest = singleRequest;
    }

    @Override
    public final void run() {
        DraweeViewBase view = target;

        ImagePipelineRequest[] requests = this.requests;
        boolean animate = this.animate;

        boolean singleRequest = this.singleRequest;
        ControllerBuilder controllerBuilder;
        // In single mode, any elements after the first are ignored.
        if (singleRequest) {
            controllerBuilder = ControllerFactory.instance.createBuilder();
            controllerBuilder.hierarchy = view.mDraweeHolder.hierarchy;
            controllerBuilder.imageRequest = requests[0];
        } else {
            controllerBuilder = ControllerFactory.instance.createBuilder();
            controllerBuilder.hierarchy = view.mDraweeHolder.hierarchy;
            controllerBuilder.setImageRequests(requests);
        }

        if (animate) {
            // Each run creates a fresh AnimationListener; none is attached when animate is false.
            controllerBuilder.animationListener = new AnimationListener();
        }

        controllerBuilder.headers = ImageLoader.parseTags(requests[0].uri);
        view.setController(controllerBuilder.build());
    }

}
