package com.bytedance.forest.model;

/** The kind of resource environment a page loads from. */
public enum ForestEnvType {
    ONLINE,
    TEST
}
