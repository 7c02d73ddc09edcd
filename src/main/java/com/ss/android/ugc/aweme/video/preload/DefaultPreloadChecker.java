package com.ss.android.ugc.aweme.video.preload;

import app.feed.FeatureSwitch;
import app.feed.PreloadChecker;

/**
 * The default preload checker. Overrides nothing. The class is concrete, so every FeatureSwitch
 * method must have a default, and each one keeps it.
 */
public final class DefaultPreloadChecker implements FeatureSwitch, PreloadChecker {
}
