package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

/** Measures ad viewability to the MRC standard. */
public interface IMRCManager {
    /** The ad view of the named scene (e.g. "recommendFeed") is gone. */
    void onDestroyAdView(String scene);
}
