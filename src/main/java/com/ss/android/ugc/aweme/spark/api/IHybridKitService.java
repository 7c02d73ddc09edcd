/*
 * Declares the calls for opening and resolving hybrid schemas, registering bridge method classes
 * by name, and reading kit configuration.
 */
package com.ss.android.ugc.aweme.spark.api;

import app.feed.BridgeMethod;
import app.feed.SparkPageCacheConfig;
import app.feed.LegoTask;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import kotlin.Pair;

/**
 * Implementations take a SparkPageCacheConfig from resolveSchema and pass it on to openSchema.
 */
public interface IHybridKitService {
    /**
     * 打开Spark Schema
     */
    boolean openSchema(Context context, SparkPageCacheConfig cacheConfig, Bundle bundle);

    /**
     * 解析Spark Schema
     */
    Pair<Boolean, SparkPageCacheConfig> resolveSchema(Context context, String schemaType, String type);

    /**
     * Keys are names; each value is a BridgeMethod subclass.
     */
    void registerComponents(Map<String, ? extends Class<? extends BridgeMethod>> components);

    LegoTask getKitConfig();

    LegoTask getDefaultKitConfig();
}
