/*
 * Default budget lookup that ignores the config and always returns null.
 */
package com.ss.android.ugc.aweme.video.preload;

import feed.PreloadBudget;

public final class PreloadConfigDefaults {
    public static PreloadBudget getBudget(IVideoPreloadConfig config) {
        return null;
    }
}
