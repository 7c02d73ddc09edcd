package com.ss.android.ugc.aweme.commercialize.utils;

import app.feed.GaidManager;

import java.util.concurrent.Callable;

/** Loads the advertising id in the background and stores it, for GaidManager.getGaid. */
public final class GaidLoadTask implements Callable<Object> {
    public static final GaidLoadTask INSTANCE = new GaidLoadTask();

    private GaidLoadTask() {
    }

    @Override
    public Object call() {
        GaidManager.saveGaid();
        return null;
    }
}
