/*
 * Reports four boolean states of a feature: availability, installation, loading and readiness.
 */
package com.ss.android.ugc.aweme.language;

public interface DynamicFeatureService {
 boolean isAvailable();
 boolean isInstalled();
 boolean isLoaded();
 boolean isReady();
}
