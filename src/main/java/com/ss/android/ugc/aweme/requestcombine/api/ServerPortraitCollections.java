package com.ss.android.ugc.aweme.requestcombine.api;

import app.feed.ServiceManager;

import com.ss.android.ugc.aweme.video.simkit.IServerPortraitService;

import com.google.gson.JsonObject;

/** The device portrait values the server sent with the combined settings; empty until they come. */
public final class ServerPortraitCollections implements IServerPortraitService {
    public static final JsonObject portraits = new JsonObject();

    /** The portrait service the ServiceManager resolves (this class). */
    public static IServerPortraitService getService() {
        return ServiceManager.getInstance().getService(IServerPortraitService.class);
    }

    public static IServerPortraitService getPortraitService() {
        return getService();
    }

    @Override
    public JsonObject getPortraitMap() {
        return portraits.deepCopy();
    }
}
