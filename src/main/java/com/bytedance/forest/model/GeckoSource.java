package com.bytedance.forest.model;

/** Where the Gecko channel of a resource request was taken from. */
public enum GeckoSource {
    /** Taken from the client's channel configuration. */
    CLIENT_CONFIG
}
