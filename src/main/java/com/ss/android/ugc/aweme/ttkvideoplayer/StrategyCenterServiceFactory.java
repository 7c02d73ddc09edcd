/*
 * Creates StrategyCenterService by its fully qualified class name through ReflectiveServiceLoader,
 * so moving or renaming that class breaks this string.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer;

import app.feed.ReflectiveServiceLoader;
import app.feed.SimKitController;

public final class StrategyCenterServiceFactory {
    public static SimKitController create() {
        return (SimKitController) ReflectiveServiceLoader.load("com.ss.android.ugc.aweme.ttkvideoplayer.StrategyCenterService");
    }
}
